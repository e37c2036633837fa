package feemanagement.upcoming.ui;

import app.data.repository.AppComponent;
import app.client.main.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds UpcomingFeePresenter from its three constructor dependencies, then passes it with the
 * members injector to c_2.a.
 */
public final class UpcomingFeePresenterFactory<V extends UpcomingFeeView> implements b_2<UpcomingFeePresenter<V>> {
    public final MembersInjector<UpcomingFeePresenter<V>> membersInjector;
    public final Provider<AppComponent> apiProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<a_2> dataProvider;

    public static <V extends UpcomingFeeView> b_2<UpcomingFeePresenter<V>> create(
            MembersInjector<UpcomingFeePresenter<V>> membersInjector,
            Provider<AppComponent> apiProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<a_2> dataProvider) {
        // A raw type is used here, so the generic type is checked only at the declared return.
        return new UpcomingFeePresenterFactory(
                membersInjector, apiProvider, schedulerProvider, dataProvider);
    }

    public UpcomingFeePresenterFactory(MembersInjector<UpcomingFeePresenter<V>> membersInjector,
                                       Provider<AppComponent> apiProvider,
                                       Provider<SchedulerProvider> schedulerProvider,
                                       Provider<a_2> dataProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public UpcomingFeePresenter<V> get() {
        // Each get builds a new presenter with fresh values from all three providers.
        UpcomingFeePresenter<V> presenter =
                new UpcomingFeePresenter<V>(
                        apiProvider.get(), schedulerProvider.get(), dataProvider.get());
        // Runs after construction, because member injection needs an existing instance.
        c_2.a(membersInjector, presenter);
        return presenter;
    }

}
