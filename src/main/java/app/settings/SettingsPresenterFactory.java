package app.settings;

import app.data.repository.AppComponent;
import app.deeplink2.rx.SchedulerProvider;

import f.a.b_2;
import f.a.c_2;

import dagger.MembersInjector;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a SettingsPresenter from the three providers and then runs member injection on it.
 */
public final class SettingsPresenterFactory<V extends SettingsMvpView> implements b_2<SettingsPresenter<V>> {
    public final MembersInjector<SettingsPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<a_2> compositeDisposableProvider;

    public SettingsPresenterFactory(MembersInjector<SettingsPresenter<V>> membersInjector,
                                    Provider<AppComponent> dataManagerProvider,
                                    Provider<SchedulerProvider> schedulerProvider,
                                    Provider<a_2> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SettingsMvpView> b_2<SettingsPresenter<V>>
        create(MembersInjector<SettingsPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider>
                   schedulerProvider, Provider<a_2> compositeDisposableProvider) {
        return new SettingsPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public SettingsPresenter<V> get() {
        // Each get call fetches fresh values from all three providers and builds a new presenter
        // instance.
        SettingsPresenter<V> presenter = new SettingsPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
            compositeDisposableProvider.get());
        // Member injection runs after construction, so injected members are not yet set while the
        // constructor runs.
        c_2.a(membersInjector, presenter);
        return presenter;
    }
}
