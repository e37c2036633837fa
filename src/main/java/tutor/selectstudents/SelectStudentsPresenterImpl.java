/*
 * Presenter for the student picker. It only passes its injected data manager, schedulers and
 * composite disposable to the base presenter and adds no behaviour of its own.
 */
package tutor.selectstudents;

import co.valmera.app.ui.base.BasePresenter;

import app.base.MvpView;
import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectStudentsPresenterImpl<V extends MvpView> extends BasePresenter<V> implements SelectStudentsPresenter<V> {
    @Inject
    public SelectStudentsPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
