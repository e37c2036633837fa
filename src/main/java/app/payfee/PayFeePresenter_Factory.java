/*
 * Creates PayFeePresenter instances. get() asks each of its three providers for a value, builds a
 * new presenter from them and passes it through the members injector, which returns that same
 * instance. create is a static wrapper over the constructor.
 */
package app.payfee;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PayFeePresenter_Factory<V extends PayFeeMvpView> implements Factory<PayFeePresenter<V>> {
  public final MembersInjector<PayFeePresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public PayFeePresenter_Factory(MembersInjector<PayFeePresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PayFeePresenter<V> get() {
    // Each call yields a new presenter, so its handling-fee rate starts at -1 again rather than
    // carrying over from an earlier instance.
    return MembersInjectors.injectMembers(membersInjector, new PayFeePresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends PayFeeMvpView> Factory<PayFeePresenter<V>> create(
      MembersInjector<PayFeePresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PayFeePresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
