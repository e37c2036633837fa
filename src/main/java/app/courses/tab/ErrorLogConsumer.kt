/*
 * Error consumer that prints a non-null throwable's stack trace and does nothing else.
 */
package app.courses.tab

object ErrorLogConsumer : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        t?.printStackTrace()
    }
}
