/*
 * A Dagger factory for the pay-fee presenter. The provider's PayFeePresenter goes through
 * ActivityModule.providePayFeePresenter, which hands it back typed as PayFeeMvpPresenter; the
 * check on the result is the factory's only logic of its own.
 */
package app.di.module;

import app.payfee.PayFeeMvpPresenter;
import app.payfee.PayFeeMvpView;
import app.payfee.PayFeePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PayFeeMvpPresenter binding by passing a fresh PayFeePresenter from the provider
 * into the module's provider method.
 */
public final class ProvidePayFeePresenterFactory implements Factory<PayFeeMvpPresenter<PayFeeMvpView>> {
  public final ActivityModule module;

  /**
   * Order inside get(): the provider first, then the module method, then the null check. A failure
   * in the provider surfaces before the module is touched.
   */
  public final Provider<PayFeePresenter<PayFeeMvpView>> presenterProvider;

  public ProvidePayFeePresenterFactory(
      ActivityModule module,
      Provider<PayFeePresenter<PayFeeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PayFeeMvpPresenter<PayFeeMvpView> get() {
    // Fails at injection time if the module returns null, because the binding is not marked
    // nullable.
    return Preconditions.checkNotNull(
        module.providePayFeePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory for the given inputs; no validation happens here.
   */
  public static Factory<PayFeeMvpPresenter<PayFeeMvpView>> create(
      ActivityModule module,
      Provider<PayFeePresenter<PayFeeMvpView>> presenterProvider) {
    return new ProvidePayFeePresenterFactory(module, presenterProvider);
  }
}
