/*
 * Shared error consumer that prints the throwable's stack trace and does nothing else.
 */
package app.chat.group

import io.reactivex.functions.Consumer

object StackTraceErrorConsumer: Consumer<Throwable> {

    override fun accept(throwable: Throwable) = throwable.printStackTrace()
}
