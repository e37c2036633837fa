package app.network;

import f.a.b_2;

/**
 * Every get() call builds a new ApiService, so callers never share one instance.
 */
public final class ObjectProvider implements b_2<ApiService> {

  public static final ObjectProvider INSTANCE = new ObjectProvider();

  public static b_2<ApiService> provider() {
    return INSTANCE;
  }


  @Override
  public ApiService get() {
    return new ApiService();
  }
}
