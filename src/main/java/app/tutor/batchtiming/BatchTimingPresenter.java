/*
 * Presenter contract for the batch timing screen, fixing its view type and adding no methods.
 */
package app.tutor.batchtiming;

import app.base.MvpPresenter;

public interface BatchTimingPresenter<V extends BatchTimingView>
        extends MvpPresenter<V> {
}
