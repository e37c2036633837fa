/*
 * Answers the web screen's login-state question from stored app state, relying on the shared base
 * presenter for its data source, schedulers and disposables.
 */
package app.ui.cms.web;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CmsWebPresenterImpl<T extends CmsWebView> extends BasePresenter<T> implements CmsWebPresenter<T> {

    @Inject
    public CmsWebPresenterImpl(AppComponent dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isLoggedIn() {
        // True only when the stored mode equals the logged-in mode's type code; any other stored
        // mode reads as logged out.
        return getDataManager().getLoggedInMode() == AppConstants.UserLoggedInMode.MODE_LOGGED_IN.getType();
    }
}
