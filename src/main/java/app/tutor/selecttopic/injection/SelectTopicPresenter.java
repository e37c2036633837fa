/*
 * Presenter that loads the topics of a chapter for a batch and passes them to the view. loadTopics
 * shows a progress dialog, fetches on the io scheduler, delivers on the ui scheduler and adds the
 * subscription to the shared composite disposable. On error it stores the ids in a Bundle tagged
 * Get_Topics_API, so that onRetry can repeat the call.
 */
package app.tutor.selecttopic.injection;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectTopicPresenter<V extends SelectTopicView> extends BasePresenter<V> implements SelectTopicPresenterContract<V> {

    @Inject
    public SelectTopicPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle params, String tag) {
        // Other tags are ignored. A missing bundle key makes Bundle.getInt return 0 for that id.
        if(tag.equals("Get_Topics_API"))
            loadTopics(params.getInt("param_chapter_id"), params.getInt("param_batch_id"));
    }

    @Override
    public void loadTopics(int chapterId, int batchId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTopics(getDataManager().getAuthToken(), chapterId, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(topicsResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The view receives the tutor's topics first and the other topics second, in
                    // the order of showTopics' parameters.
                    getMvpView().showTopics(topicsResponse.getTopics().getTutorTopics(), topicsResponse.getTopics().getOtherTopics());
                }, e -> {
                    // After the view has detached, errors are neither reported nor followed by
                    // onStopView.
                    if (!isViewAttached()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("param_chapter_id", chapterId);
                    bundle.putInt("param_batch_id", batchId);
                    handleError((RetrofitException) e, bundle, "Get_Topics_API");
                    getMvpView().onStopView();
                }));
    }
}
