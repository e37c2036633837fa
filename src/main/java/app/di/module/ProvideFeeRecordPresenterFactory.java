/*
 * A Dagger factory for the fee-record presenter contract. get() takes a FeeRecordPresenterImpl
 * from its provider and hands it to ActivityModule.provideFeeRecordPresenter, which returns the
 * same object; the factory then null-checks the outcome.
 */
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
  /**
   * Both fields are public and final; they are assigned once, and the constructor does not
   * validate them.
   */
  public final ActivityModule module;

  public final Provider<FeeRecordPresenterImpl<FeeRecordView>> presenterProvider;

  public ProvideFeeRecordPresenterFactory(
      ActivityModule module,
      Provider<FeeRecordPresenterImpl<FeeRecordView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeeRecordPresenter<FeeRecordView> get() {
    // A null from the module throws here.
    return Preconditions.checkNotNull(
        module.provideFeeRecordPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor exactly, so callers may use either.
   */
  public static Factory<FeeRecordPresenter<FeeRecordView>> create(
      ActivityModule module,
      Provider<FeeRecordPresenterImpl<FeeRecordView>> presenterProvider) {
    return new ProvideFeeRecordPresenterFactory(module, presenterProvider);
  }
}
