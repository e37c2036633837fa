/*
 * Dagger factory that builds an EnquiryFilterPresenterImpl from three providers and runs the
 * members injector on the new instance before returning it. Every get call constructs a fresh
 * presenter and asks each provider again.
 */
package enquiry.filter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnquiryFilterPresenterImpl_Factory<V extends EnquiryListView> implements
    Factory<EnquiryFilterPresenterImpl<V>> {
  /**
   * Runs after construction to fill any injected fields of the presenter.
   */
  public final MembersInjector<EnquiryFilterPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider that becomes the constructor's second argument.
   */
  public final Provider<SchedulerProvider> utilsProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryFilterPresenterImpl_Factory(
      MembersInjector<EnquiryFilterPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnquiryFilterPresenterImpl<V> get() {
    // Arguments are drawn in the order data manager, scheduler provider, composite disposable,
    // matching the @Inject constructor. injectMembers returns the same instance after field
    // injection.
    return MembersInjectors.injectMembers(membersInjector, new EnquiryFilterPresenterImpl<V>(dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The caller picks V; the factory only stores the four collaborators and defers all construction
   * until get is called.
   */
  public static <V extends EnquiryListView> Factory<EnquiryFilterPresenterImpl<V>> create(
      MembersInjector<EnquiryFilterPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryFilterPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
