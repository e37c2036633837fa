/*
 * Dagger factory that hands out the module's Application and throws NullPointerException with the
 * given message if the module returns null.
 */
package app.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // For example, an AppModule built with a null application fails here on the first injection
    // instead of passing null along.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ProvideApplicationFactory(module);
  }
}
