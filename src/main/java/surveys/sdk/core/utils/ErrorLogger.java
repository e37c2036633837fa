package surveys.sdk.core.utils;

/**
 * Where the survey module reports what it does and what went wrong.
 */
public interface ErrorLogger {

    void log(String message);

    void logException(Throwable throwable);
}
