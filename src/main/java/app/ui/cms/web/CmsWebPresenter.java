/*
 * Presenter contract for the web screen, adding only a login-state query.
 */
package app.ui.cms.web;

import app.base.MvpPresenter;

public interface CmsWebPresenter<T extends CmsWebView> extends MvpPresenter<T> {

    boolean isLoggedIn();
}
