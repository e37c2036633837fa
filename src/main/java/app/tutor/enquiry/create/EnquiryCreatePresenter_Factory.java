package app.tutor.enquiry.create;

import app.data.repository.AppComponent;

import app.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds an enquiry presenter from three providers, then runs the members injector on it.
 */
public final class EnquiryCreatePresenter_Factory<V extends AssignLeadMvpView>
        implements b_2<EnquiryCreatePresenter<V>> {
    public final MembersInjector<EnquiryCreatePresenter<V>> membersInjector;

    /**
     * Despite the names, the providers are passed to the constructor in order: AppComponent,
     * SchedulerProvider, then the disposable container.
     */
    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> apiManagerProvider;

    public final Provider<a_2> schedulerProvider;

    public EnquiryCreatePresenter_Factory(
            MembersInjector<EnquiryCreatePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> apiManagerProvider,
            Provider<a_2> schedulerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public EnquiryCreatePresenter<V> get() {
        EnquiryCreatePresenter<V> presenter = new EnquiryCreatePresenter<V>(
                dataManagerProvider.get(), apiManagerProvider.get(), schedulerProvider.get());
        // Field injection runs after construction, so injected fields are not yet set while the
        // constructor runs.
        c_2.a(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static entry point used by the injection graph; it returns a new factory on every call.
     */
    public static <V extends AssignLeadMvpView> b_2<EnquiryCreatePresenter<V>> create(
            MembersInjector<EnquiryCreatePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> apiManagerProvider,
            Provider<a_2> schedulerProvider) {
        return new EnquiryCreatePresenter_Factory<V>(
                membersInjector, dataManagerProvider, apiManagerProvider, schedulerProvider);
    }
}
