package inject.util;

import dagger.MembersInjector;

/**
 * Members injection utility methods.
 */
public final class MembersInjectors {
  /**
   * Returns a {@code MembersInjector} implementation that injects no members.
   */
  @SuppressWarnings("unchecked") // safe contravariant cast
  public static <T> MembersInjector<T> noOp() {
    // One shared enum constant serves every type, because injecting nothing does not depend on T.
    return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
  }

  /**
   * Injects the members of {@code instance} and returns it.
   */
  public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
    // The instance is returned unchanged so injection can be chained into an expression.
    membersInjector.injectMembers(instance);
    return instance;
  }

  private enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override
    public void injectMembers(Object instance) {
      // Even with nothing to inject, a null instance is rejected so callers see the same failure
      // as with a real injector.
      Preconditions.checkNotNull(instance);
    }
  }
}
