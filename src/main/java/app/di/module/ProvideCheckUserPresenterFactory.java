/*
 * A Dagger factory that turns the CheckUserPresenter binding into the CheckUserMvpPresenter one by
 * calling ActivityModule.provideCheckUserPresenter, which returns its argument unchanged. No
 * instance is kept between calls.
 */
package app.di.module;

import app.injection.checkuser.CheckUserMvpPresenter;
import app.injection.checkuser.CheckUserMvpView;
import app.injection.checkuser.CheckUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the CheckUserMvpPresenter binding from a CheckUserPresenter instance supplied by the
 * provider on each request.
 */
public final class ProvideCheckUserPresenterFactory implements Factory<CheckUserMvpPresenter<CheckUserMvpView>> {
  public final ActivityModule module;

  /**
   * Read inside get() rather than in the constructor, so creating the factory builds no presenter.
   */
  public final Provider<CheckUserPresenter<CheckUserMvpView>> presenterProvider;

  public ProvideCheckUserPresenterFactory(
      ActivityModule module,
      Provider<CheckUserPresenter<CheckUserMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CheckUserMvpPresenter<CheckUserMvpView> get() {
    // Throws when the module returns null, since the provides method is not nullable.
    return Preconditions.checkNotNull(
        module.provideCheckUserPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor. Factories created from the same inputs keep no
   * state of their own to share.
   */
  public static Factory<CheckUserMvpPresenter<CheckUserMvpView>> create(
      ActivityModule module,
      Provider<CheckUserPresenter<CheckUserMvpView>> presenterProvider) {
    return new ProvideCheckUserPresenterFactory(module, presenterProvider);
  }
}
