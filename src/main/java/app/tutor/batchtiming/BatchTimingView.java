/*
 * View contract for the batch timing screen, with no callbacks beyond MvpView.
 */
package app.tutor.batchtiming;

import app.base.MvpView;

public interface BatchTimingView extends MvpView {

}
