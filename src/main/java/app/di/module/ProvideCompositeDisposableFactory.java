/*
 * A Dagger factory whose only input is the module. Each get() calls provideCompositeDisposable,
 * which builds a new container in ActivityModule, so two get() calls return two distinct
 * containers.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
/**
 * Supplies the CompositeDisposable from provideCompositeDisposable, rejecting a null result.
 */
public final class ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  public final ActivityModule module;

  public ProvideCompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; the factory holds no other state.
   */
  public static Factory<CompositeDisposable> create(ActivityModule module) {
    return new ProvideCompositeDisposableFactory(module);
  }
}
