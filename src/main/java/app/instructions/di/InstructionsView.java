package app.instructions.di;

import co.valmera.app.data.model.cms.test.TestInstructions;

import app.base.MvpView;

/**
 * View contract for showing test instructions.
 */
public interface InstructionsView extends MvpView {

    void showTestInstructions(TestInstructions testInstructions);
}
