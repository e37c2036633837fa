package tutor.selectstudents;

import app.base.MvpPresenter;

/**
 * Presenter contract for the student selection screen; adds nothing beyond the base presenter.
 */
public interface SelectStudentsPresenter<V> extends MvpPresenter<V> {
}
