package app.instructions.di;

import co.valmera.app.data.model.cms.test.Question;

import app.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for loading the instructions of a test of the tests library, with the
 * access token it gives for it.
 */
public interface InstructionsPresenter<V extends InstructionsView> extends MvpPresenter<V> {

    void loadTestInstructions(String cmsAccessToken, String testId);

    void startTest(String cmsAccessToken, String testId);

    void submitTest(String cmsAccessToken, String testId, String studentTestId, ArrayList<Question> questions);
}
