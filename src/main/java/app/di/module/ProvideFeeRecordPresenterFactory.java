package app.di.module;

import app.feerecord.installments.FeeRecordPresenter;
import app.feerecord.installments.FeeRecordPresenterImpl;
import app.feerecord.installments.FeeRecordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes FeeRecordPresenterImpl under the FeeRecordPresenter interface; a new provider lookup
 * happens each call.
 */
public final class ProvideFeeRecordPresenterFactory implements Factory<FeeRecordPresenter<FeeRecordView>> {
  public final ActivityModule module;

  public final Provider<FeeRecordPresenterImpl<FeeRecordView>> pageTitleSourceProvider;

  public ProvideFeeRecordPresenterFactory(
      ActivityModule module,
      Provider<FeeRecordPresenterImpl<FeeRecordView>> pageTitleSourceProvider) {
    this.module = module;
    this.pageTitleSourceProvider = pageTitleSourceProvider;
  }

  @Override
  public FeeRecordPresenter<FeeRecordView> get() {
    // A null from the module throws here.
    return Preconditions.checkNotNull(
        module.provideFeeRecordPresenter(pageTitleSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeeRecordPresenter<FeeRecordView>> create(
      ActivityModule module,
      Provider<FeeRecordPresenterImpl<FeeRecordView>> pageTitleSourceProvider) {
    return new ProvideFeeRecordPresenterFactory(module, pageTitleSourceProvider);
  }
}
