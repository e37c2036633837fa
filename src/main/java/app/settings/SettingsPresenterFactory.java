/*
 * Dagger factory that builds a SettingsPresenter from three providers: the data manager, the
 * scheduler provider and the composite disposable. It then runs the members injector on the new
 * object. create only wraps its arguments, so no provider is asked for a value until get is
 * called.
 */
package app.settings;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingsPresenterFactory<V extends SettingsMvpView> implements Factory<SettingsPresenter<V>> {
    public final MembersInjector<SettingsPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public SettingsPresenterFactory(MembersInjector<SettingsPresenter<V>> membersInjector,
                                    Provider<AppComponent> dataManagerProvider,
                                    Provider<SchedulerProvider> schedulerProvider,
                                    Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SettingsMvpView> Factory<SettingsPresenter<V>>
        create(MembersInjector<SettingsPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider>
                   schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SettingsPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public SettingsPresenter<V> get() {
        // Every get call creates a new presenter and takes one value from each of the three
        // providers.
        SettingsPresenter<V> presenter = new SettingsPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
            compositeDisposableProvider.get());
        // Member injection runs after the constructor, so injected members are not yet set while
        // the constructor runs.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }
}
