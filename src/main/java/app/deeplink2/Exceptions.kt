package app.deeplink2

/**
 * Writes an exception to the app's log.
 */
fun Throwable.logException() = ErrorLogger.logException(this)
