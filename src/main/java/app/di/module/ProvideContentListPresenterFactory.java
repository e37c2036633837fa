/*
 * Binds ContentListPresenter to ContentPresenter. get() asks the provider for a ContentPresenter,
 * lets ActivityModule.provideContentListPresenter return it as the list contract, and null-checks
 * the result.
 */
package app.di.module;

import app.content.list.ContentListMvpView;
import app.content.list.ContentListPresenter;
import app.content.list.ContentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ContentListPresenter binding from a ContentPresenter obtained on each get() call.
 */
public final class ProvideContentListPresenterFactory implements Factory<ContentListPresenter<ContentListMvpView>> {
  public final ActivityModule module;

  /**
   * Typed to the implementation; only the module method's return type widens it to the contract.
   */
  public final Provider<ContentPresenter<ContentListMvpView>> presenterProvider;

  public ProvideContentListPresenterFactory(
      ActivityModule module,
      Provider<ContentPresenter<ContentListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContentListPresenter<ContentListMvpView> get() {
    // Throws instead of injecting null from provideContentListPresenter.
    return Preconditions.checkNotNull(
        module.provideContentListPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is memoized, so every get() on the returned factory repeats the provider call and the
   * module call.
   */
  public static Factory<ContentListPresenter<ContentListMvpView>> create(
      ActivityModule module,
      Provider<ContentPresenter<ContentListMvpView>> presenterProvider) {
    return new ProvideContentListPresenterFactory(module, presenterProvider);
  }
}
