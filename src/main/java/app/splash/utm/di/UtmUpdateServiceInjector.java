/*
 * Dagger MembersInjector that fills an UtmUpdateService's presenter field from a Provider of
 * UtmUpdateView. The static create() only wraps the constructor.
 */
package app.splash.utm.di;

import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtmUpdateServiceInjector implements MembersInjector<UtmUpdateService> {
    public final Provider<UtmUpdateView> presenterProvider;

    public UtmUpdateServiceInjector(Provider<UtmUpdateView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UtmUpdateService> create(Provider<UtmUpdateView> presenterProvider) {
        return new UtmUpdateServiceInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UtmUpdateService instance) {
        // A null service fails with a message before any presenter is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is typed as the UtmUpdateView interface, so the service sees only these
            // three operations.
            instance.presenter = presenterProvider.get();
        }
    }
}
