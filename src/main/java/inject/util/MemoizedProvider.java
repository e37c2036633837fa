package inject.util;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Implementation of {@link Lazy} that memoizes the value returned from a specified {@code Provider}.
 */
public final class MemoizedProvider<T> implements Provider<T>, Lazy<T> {
  public static final Object UNINITIALIZED = new Object();

  /**
   * Both fields are volatile so the unlocked first check in get() sees a fully published instance
   * and nulled provider.
   */
  public volatile Provider<T> provider;
  /**
   * UNINITIALIZED is a private sentinel rather than null, so a provider that returns null is still
   * memoized.
   */
  public volatile Object instance = UNINITIALIZED;

  public MemoizedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /** Returns a {@link Provider} that memoizes and returns the input provider's value forever. */
  public static <T> Provider<T> of(Provider<T> provider) {
    Preconditions.checkNotNull(provider);
    // Wrapping is skipped when the provider already memoizes, so repeated calls never stack
    // caching layers.
    return (provider instanceof MemoizedProvider) ? provider
        : new MemoizedProvider<T>(provider);
  }

  /**
   * Returns the same instance on every call; the wrapped provider is called at most once unless
   * that call throws, in which case the next call retries.
   */
  @Override public T get() {
    /*
     * Double-checked locking: the outer check avoids locking once the value is set,
     * the inner one runs under the lock.
     */
    if (instance == UNINITIALIZED) {
      synchronized (this) {
        if (instance == UNINITIALIZED) {
          T provided = provider.get();
          // The lock is reentrant: if provider.get() called back into get() on this thread, the
          // inner call may already have stored a value, so it is read again here.
          Object providedCurrent = instance;
          // A recursive call that stored the same object is tolerated; a different object would
          // break the single-instance rule, so it fails instead.
          if ((providedCurrent != UNINITIALIZED) && (providedCurrent != provided)) {
            throw new IllegalStateException("Scoped provider was invoked recursively "
              + "returning different results: " + providedCurrent + " & " + provided);
          }
          instance = provided;
          // Dropping the provider releases whatever it references once the value is cached; it is
          // only read while instance is still UNINITIALIZED.
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked") // provided and instance have type T
    T result = (T) instance;
    return result;
  }
}
