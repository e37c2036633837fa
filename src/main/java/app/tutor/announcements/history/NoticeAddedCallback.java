/*
 * Retrofit callback for the add-notice request. A successful reply stops the view's loading state
 * and passes the first returned notice to onNoticeAdded. An HTTP error is wrapped and passed to
 * the presenter's handleError under the tag Add_Notice_API. Nothing happens when the view has
 * already detached.
 */
package app.tutor.announcements.history;

import android.os.Bundle;

import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to a notice sent to one batch: the new notice goes to the view; a refusal is handled
 * as the presenter's other calls' are (bundle: what a retry sends again).
 */
public class NoticeAddedCallback implements Callback<NoticeHistoryModel> {
    public final AnnouncementHistoryPresenter<?> presenter;
    public final Bundle bundle;

    public NoticeAddedCallback(AnnouncementHistoryPresenter<?> presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    @Override
    public void onResponse(Call<NoticeHistoryModel> call, Response<NoticeHistoryModel> response) {
        // A reply that arrives after the view has detached is dropped, since every branch below
        // goes through getMvpView.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getMvpView().onStopView();
        if (response.isSuccessful()) {
            // Only the first element of the returned data list reaches the view.
            presenter.getMvpView().onNoticeAdded(response.body().getData().get(0));
        } else {
            // The error is built from the request URL and the response, so handleError sees which
            // call failed and with what status.
            presenter.handleError(RetrofitException.httpError(call.request().url().toString(), response, null), bundle, "Add_Notice_API");
        }
    }

    @Override
    public void onFailure(Call<NoticeHistoryModel> call, Throwable t) {
        if (presenter.isViewAttached()) {
            // Transport failures never call onStopView. An IOException becomes a network error and
            // anything else an unexpected error, both passed with the same tag and bundle.
            presenter.handleError(t instanceof IOException ? RetrofitException.networkError((IOException) t)
                    : RetrofitException.unexpectedError(t), bundle, "Add_Notice_API");
        }
    }
}
