/*
 * Error consumer for Rx streams that prints each throwable's stack trace.
 */
package app.chat.recipient

import io.reactivex.functions.Consumer

object StackTraceConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
