/*
 * A Dagger factory for the payment settings presenter, typed with the base MvpView rather than a
 * screen-specific view. get() draws a PaymentSettingsPresenter from the provider and returns it
 * through ActivityModule.providePaymentSettingsPresenter.
 */
package app.di.module;

import app.base.MvpView;
import app.feemanagement.settings.PaymentSettingsPresenter;
import app.feemanagement.settings.PaymentSettingsMvpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PaymentSettingsMvpPresenter binding from a PaymentSettingsPresenter that the provider
 * supplies on each call.
 */
public final class ProvidePaymentSettingsPresenterFactory implements Factory<PaymentSettingsMvpPresenter<MvpView>> {
  public final ActivityModule module;

  /**
   * The MvpView type argument must match exactly because Java generics are invariant: a Provider
   * for a narrower view type could not be passed here.
   */
  public final Provider<PaymentSettingsPresenter<MvpView>> presenterProvider;

  public ProvidePaymentSettingsPresenterFactory(
      ActivityModule module,
      Provider<PaymentSettingsPresenter<MvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentSettingsMvpPresenter<MvpView> get() {
    // A null from the module throws rather than being injected.
    return Preconditions.checkNotNull(
        module.providePaymentSettingsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; each returned factory keeps only these two references.
   */
  public static Factory<PaymentSettingsMvpPresenter<MvpView>> create(
      ActivityModule module,
      Provider<PaymentSettingsPresenter<MvpView>> presenterProvider) {
    return new ProvidePaymentSettingsPresenterFactory(module, presenterProvider);
  }
}
