/*
 * Dagger members injector that assigns the presenter of a SettingsActivity from a provider of
 * settings presenters. It throws a NullPointerException for a null activity before touching any
 * field.
 */
package app.settings;

import co.valmera.app.ui.common.settings.SettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
    public final Provider<SettingsMvpPresenter<SettingsMvpView>> provider;

    public SettingsActivityInjector(Provider<SettingsMvpPresenter<SettingsMvpView>> provider) { this.provider = provider; }

    public static MembersInjector<SettingsActivity> create(Provider<SettingsMvpPresenter<SettingsMvpView>> provider) {
        return new SettingsActivityInjector(provider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh provider.get() is made per injection, so the provider's scope decides whether
        // activities share a presenter.
        instance.presenter = provider.get();
    }
}
