package inject.util;

public final class Preconditions {
  /**
   * Checks that the argument is not null. The returned value is always the argument.
   *
   * @throws NullPointerException if {@code reference} is null.
   */
  public static <T> T checkNotNull(T reference) {
    // Callers can validate and assign in one expression because the argument is returned as is.
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Checks that the argument is not null. The returned value is always the argument.
   *
   * @throws NullPointerException if {@code reference} is null.
   */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    // Same as the one-argument form, but the message becomes the exception's detail text.
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
