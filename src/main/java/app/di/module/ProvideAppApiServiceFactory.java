/*
 * A Dagger factory for AppApiService. Each get() takes an AppApiServiceImpl from its provider,
 * passes it to AppModule.provideAppApiService and returns the result after a null check.
 */
package app.di.module;

import app.network.AppApiService;
import app.network.AppApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppApiService through AppModule to the AppApiServiceImpl the provider supplies.
 */
public final class ProvideAppApiServiceFactory implements Factory<AppApiService> {
  /**
   * The constructor does not check either field for null; a null here shows up as a
   * NullPointerException on the first get().
   */
  public final AppModule module;

  public final Provider<AppApiServiceImpl> apiServiceProvider;

  public ProvideAppApiServiceFactory(
      AppModule module,
      Provider<AppApiServiceImpl> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppApiService get() {
    // Null from provideAppApiService throws at injection time.
    return Preconditions.checkNotNull(
        module.provideAppApiService(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor. Nothing is cached, so the module method runs on every get().
   */
  public static Factory<AppApiService> create(
      AppModule module,
      Provider<AppApiServiceImpl> apiServiceProvider) {
    return new ProvideAppApiServiceFactory(module, apiServiceProvider);
  }
}
