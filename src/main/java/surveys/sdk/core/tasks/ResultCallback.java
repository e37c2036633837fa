/*
 * A single-method callback, so a lambda fits; TaskExecutor uses it for both results and
 * Throwables.
 */
package surveys.sdk.core.tasks;

/**
 * Receives the result of a task, or its error.
 */
public interface ResultCallback<T> {

    void accept(T result);
}
