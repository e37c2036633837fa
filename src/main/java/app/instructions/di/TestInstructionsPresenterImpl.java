package app.instructions.di;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Fetches a test's instructions and passes them to the view, with failures sent to the shared
 * error handling.
 */
public class TestInstructionsPresenterImpl<V extends InstructionsView> extends
        BasePresenter<V> implements InstructionsPresenter<V> {

    @Inject
    public TestInstructionsPresenterImpl(
            AppComponent appComponent,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadTestInstructions(String batchCode, String testId) {
        // Set before the request starts; onStopView ends it in both outcomes.
        getMvpView().onDestroyView2();
        getCompositeDisposable().add(getDataManager()
                .getTestInstructions(batchCode, testId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    // Results that arrive after the view detaches are dropped.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showTestInstructions(res.getTestInstructionsData().getTestInstructions());
                },e -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // Only the test id is saved, so the batch code is not in the retry bundle.
                    Bundle params = new Bundle();
                    params.putString("PARAM_TEST_ID", testId);
                    // The cast assumes errors are RetrofitException; any other error type throws
                    // here.
                    handleError((RetrofitException) e, params, "API_TEST_INSTRUCTIONS");
                }));
    }
}
