/*
 * A base presenter for background callers that recovers from an expired access token.
 * handleUnauthorized makes a blocking refresh call and stores the new access and refresh tokens.
 * It then calls onRetry with the same bundle and tag, so a subclass can repeat the call that
 * failed. No scheduler is used, so the caller must already be off the main thread.
 */
package app.base;

import android.os.Bundle;

import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import retrofit2.Response;

/**
 * Base of the presenters of background work (services), whose calls run synchronously off the
 * main thread and have no screen to report to.
 */
@SuppressWarnings("rawtypes")
public class TokenPresenter extends BasePresenter {

    public TokenPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * After a 401: refreshes the access token with the refresh token, then repeats the call that
     * tag names through onRetry. Runs on the calling (background) thread.
     */
    public void handleUnauthorized(Bundle bundle, String tag) {
        try {
            // execute() blocks until the response arrives. A failed status or an empty body leaves
            // the stored tokens as they were and skips the retry.
            Response<AuthTokenModel> response = getDataManager().refreshAccessTokenCall(buildRefreshRequest()).execute();
            if (response.isSuccessful() && response.body() != null) {
                // Both tokens are stored before onRetry runs, so a retried request that reads the
                // token from the data manager gets the new one.
                getDataManager().setAuthToken(response.body().getAccessToken());
                getDataManager().setRefreshToken(response.body().getRefreshToken());
                onRetry(bundle, tag);
            }
        } catch (IOException ignored) {
            // no network: the work is repeated the next time it is started
        }
    }
}
