/*
 * Presenter for the batch timing screen that hands its data manager, schedulers and disposable
 * container to BasePresenter and sends no requests of its own.
 */
package app.tutor.batchtiming;

import android.os.Bundle;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchTimingPresenterImpl<V extends BatchTimingView> extends BasePresenter<V>
        implements BatchTimingPresenter<V> {

    /**
     * Dagger supplies all three arguments through the matching factory.
     */
    @Inject
    public BatchTimingPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void onRetry(Bundle dataBundle, String apiTag) {

    }
}
