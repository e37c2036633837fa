/*
 * Handles replies to the presenter's bulk notice send and notice count update. Any response while
 * the view is attached tells the view history has loaded and hides progress. A failure hides
 * progress and passes only RetrofitException failures to handleError under Notice_History_API,
 * with no retry bundle.
 */
package app.tutor.announcements.history;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeHistoryCallback implements Callback<BaseResponseModel> {
    public final AnnouncementHistoryPresenter presenter;

    public NoticeHistoryCallback(AnnouncementHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseModel> call, Throwable t) {
        ((AnnouncementHistoryView) presenter.getMvpView()).onStopView();
        if (t instanceof RetrofitException) {
            presenter.handleError((RetrofitException) t, null, "Notice_History_API");
        }
    }

    @Override
    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
        // A reply arriving after the screen detached is dropped.
        if (!presenter.isViewAttached()) {
            return;
        }

        ((AnnouncementHistoryView) presenter.getMvpView()).onHistoryLoaded();
        ((AnnouncementHistoryView) presenter.getMvpView()).onStopView();
    }
}
