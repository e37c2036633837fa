package app.instructions.di;

import app.base.MvpPresenter;

/**
 * Presenter contract for loading the instructions of a test in a batch.
 */
public interface InstructionsPresenter<V extends InstructionsView> extends MvpPresenter<V> {

    void loadTestInstructions(String batchCode, String testId);
}
