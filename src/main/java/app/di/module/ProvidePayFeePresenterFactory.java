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

  public final Provider<PayFeePresenter<PayFeeMvpView>> pageTitleSourceProvider;

  public ProvidePayFeePresenterFactory(
      ActivityModule module,
      Provider<PayFeePresenter<PayFeeMvpView>> pageTitleSourceProvider) {
    this.module = module;
    this.pageTitleSourceProvider = pageTitleSourceProvider;
  }

  @Override
  public PayFeeMvpPresenter<PayFeeMvpView> get() {
    // Fails at injection time if the module returns null, because the binding is not marked
    // nullable.
    return Preconditions.checkNotNull(
        module.providePayFeePresenter(pageTitleSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayFeeMvpPresenter<PayFeeMvpView>> create(
      ActivityModule module,
      Provider<PayFeePresenter<PayFeeMvpView>> pageTitleSourceProvider) {
    return new ProvidePayFeePresenterFactory(module, pageTitleSourceProvider);
  }
}
