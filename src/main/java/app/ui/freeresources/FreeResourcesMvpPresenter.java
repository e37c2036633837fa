/*
 * Presenter contract for free resources that adds a request to load tags.
 */
package app.ui.freeresources;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface FreeResourcesMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void fetchTags();
}
