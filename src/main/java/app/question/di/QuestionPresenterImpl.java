/*
 * Question presenter with no behaviour of its own: its constructor only hands the data source,
 * scheduler provider and disposable container to BasePresenter, so everything it does comes from
 * that base.
 */
package app.question.di;

import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class QuestionPresenterImpl<V extends QuestionView> extends
        BasePresenter<V> implements QuestionPresenter<V> {

    @Inject
    public QuestionPresenterImpl(
            AppComponent appComponent,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }
}
