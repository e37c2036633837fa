/*
 * Presenter contract for the student picker that adds no methods to the base.
 */
package tutor.selectstudents;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface SelectStudentsPresenter<V extends MvpView> extends MvpPresenter<V> {
}
