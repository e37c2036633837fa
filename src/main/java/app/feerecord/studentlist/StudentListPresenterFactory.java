package app.feerecord.studentlist;

import app.data.repository.AppComponent;
import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a presenter from its three providers and then applies member injection.
 */
public final class StudentListPresenterFactory<V extends StudentListView> implements b_2<StudentListPresenter<V>> {
    public final MembersInjector<StudentListPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<a_2> disposableProvider;

    public StudentListPresenterFactory(MembersInjector<StudentListPresenter<V>> membersInjector,
                                       Provider<AppComponent> dataManagerProvider,
                                       Provider<SchedulerProvider> schedulerProvider,
                                       Provider<a_2> disposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends StudentListView> b_2<StudentListPresenter<V>> create(MembersInjector<StudentListPresenter<V>> membersInjector,
                                                                                   Provider<AppComponent> dataManagerProvider,
                                                                                   Provider<SchedulerProvider> schedulerProvider,
                                                                                   Provider<a_2> disposableProvider) {
        return new StudentListPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public StudentListPresenter<V> get() {
        // Each call to get() builds a new presenter with fresh values from every provider.
        StudentListPresenter<V> presenter = new StudentListPresenter<>(this.dataManagerProvider.get(),
                this.schedulerProvider.get(),
                this.disposableProvider.get());
        // Member injection runs after the constructor, so injected members are set on top of the
        // state the constructor left.
        c_2.a(membersInjector, presenter);
        return presenter;
    }
}
