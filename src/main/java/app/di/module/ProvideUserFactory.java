package app.di.module;

import f.a.Factory;
import dagger.internal.Preconditions;

import j.c.b.a_2;

/**
 * Supplies the a_2 instance from provideCompositeDisposable, rejecting a null result.
 */
public final class ProvideUserFactory implements Factory<a_2> {
  public final ActivityModule module;

  public ProvideUserFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<a_2> create(ActivityModule module) {
    return new ProvideUserFactory(module);
  }
}
