/*
 * A Dagger factory that exposes ResourcesPresenter as ResourcesPresenterContract. Every get()
 * takes one presenter from the provider, passes it through
 * ActivityModule.provideResourcesPresenter, which returns it unchanged, and checks the result for
 * null.
 */
package app.di.module;

import app.tutor.batch.resources.ResourcesPresenter;
import app.tutor.batch.resources.ResourcesPresenterContract;
import app.tutor.batch.resources.ResourcesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a ResourcesPresenter into the ResourcesPresenterContract binding; the provider is
 * resolved again on every get() call.
 */
public final class ProvideResourcesPresenterFactory implements Factory<ResourcesPresenterContract<ResourcesView>> {
  public final ActivityModule module;

  /**
   * Held as a Provider rather than an instance, so building the factory does not build the
   * presenter; that happens on the first get().
   */
  public final Provider<ResourcesPresenter<ResourcesView>> presenterProvider;

  public ProvideResourcesPresenterFactory(
      ActivityModule module,
      Provider<ResourcesPresenter<ResourcesView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ResourcesPresenterContract<ResourcesView> get() {
    // A null from provideResourcesPresenter throws here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideResourcesPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes both inputs as they are; neither is checked here.
   */
  public static Factory<ResourcesPresenterContract<ResourcesView>> create(
      ActivityModule module,
      Provider<ResourcesPresenter<ResourcesView>> presenterProvider) {
    return new ProvideResourcesPresenterFactory(module, presenterProvider);
  }
}
