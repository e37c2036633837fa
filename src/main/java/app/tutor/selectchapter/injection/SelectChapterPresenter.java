/*
 * Presenter that loads a subject's chapters for a batch and hands them to the view. loadChapters
 * shows a progress dialog, fetches on the io scheduler, delivers on the ui scheduler and registers
 * the subscription in the shared composite disposable. On failure it packs the arguments into a
 * Bundle tagged Get_Chapters_API, so that onRetry can replay the same request.
 */
package app.tutor.selectchapter.injection;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectChapterPresenter<V extends SelectChapterView> extends BasePresenter<V> implements SelectChapterPresenterContract<V> {

  @Inject
  public SelectChapterPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onRetry(Bundle params, String tag) {
      // Only the chapters tag is handled. A bundle that lacks either key yields 0 for that id, as
      // Bundle.getInt does by default.
      if(tag.equals("Get_Chapters_API"))
          loadChapters(params.getInt("param_subject_id"), params.getInt("param_batch_id"));
  }

    @Override
    public void loadChapters(int subjectId, int batchId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getChapters(getDataManager().getAuthToken(), subjectId, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(chapterResponse -> {
                    // Results that arrive after the view has detached are dropped, and the view is
                    // left untouched.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showChapters(chapterResponse.getList());
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // These keys must match the ones onRetry reads, or a retry would request ids
                    // of 0.
                    Bundle bundle = new Bundle();
                    bundle.putInt("param_subject_id", subjectId);
                    bundle.putInt("param_batch_id", batchId);
                    handleError((RetrofitException) e, bundle, "Get_Chapters_API");
                    getMvpView().onStopView();
                }));
    }
}
