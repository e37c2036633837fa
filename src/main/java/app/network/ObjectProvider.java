/*
 * Dagger factory that builds a fresh ApiService on every get() call; its single stateless INSTANCE
 * serves all callers.
 */
package app.network;

import dagger.internal.Factory;
public final class ObjectProvider implements Factory<ApiService> {

  public static final ObjectProvider INSTANCE = new ObjectProvider();

  public static Factory<ApiService> provider() {
    return INSTANCE;
  }


  @Override
  public ApiService get() {
    return new ApiService();
  }
}
