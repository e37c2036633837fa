package tutor.selectstudents;

import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.client.core.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Only passes the injected data manager, schedulers and disposables to the base presenter.
 */
public class SelectStudentsPresenterImpl<V> extends BasePresenter<V> implements SelectStudentsPresenter<V> {
    @Inject
    public SelectStudentsPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
