/*
 * Dagger factory for EnquiryCreatePresenter, generic over the assign-lead view type. On get it
 * reads the app component, scheduler provider and composite disposable from their providers,
 * constructs the presenter, then hands it to the members injector before returning it. Each get
 * yields a new presenter, and create only wraps the four dependencies without building anything.
 */
package app.tutor.enquiry.create;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnquiryCreatePresenter_Factory<V extends AssignLeadMvpView>
        implements Factory<EnquiryCreatePresenter<V>> {
    public final MembersInjector<EnquiryCreatePresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public EnquiryCreatePresenter_Factory(
            MembersInjector<EnquiryCreatePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public EnquiryCreatePresenter<V> get() {
        // Arguments follow the constructor's order: component, schedulers, then disposable.
        EnquiryCreatePresenter<V> presenter = new EnquiryCreatePresenter<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Member injection comes only after construction, so it sees the dependencies the
        // constructor stored.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static <V extends AssignLeadMvpView> Factory<EnquiryCreatePresenter<V>> create(
            MembersInjector<EnquiryCreatePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new EnquiryCreatePresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
