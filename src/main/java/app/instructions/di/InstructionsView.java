package app.instructions.di;

import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestInstructions;

import app.base.MvpView;

/**
 * View contract for a test's instructions, its questions and the result of an attempt.
 */
public interface InstructionsView extends MvpView {

    void showTestInstructions(TestInstructions testInstructions);

    void showQuestions(TestGetResponse.TestData testData);

    void showResult(SubmitTestResponse.Result result);
}
