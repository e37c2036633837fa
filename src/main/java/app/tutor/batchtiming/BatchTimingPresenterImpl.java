package app.tutor.batchtiming;

import android.os.Bundle;

import app.data.repository.AppComponent;

import app.deeplink2.rx.SchedulerProvider;

import co.valmera.app.ui.base.BasePresenter;

import j.c.b.a_2;

import javax.inject.Inject;

public class BatchTimingPresenterImpl<V extends BatchTimingView> extends BasePresenter<V>
        implements BatchTimingPresenter<V> {

    @Inject
    public BatchTimingPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Intentionally does nothing here, so failed calls from this presenter are never replayed by
     * retry.
     */
    @Override
    public void retryFailedApi(Bundle dataBundle, String apiTag) {

    }
}
