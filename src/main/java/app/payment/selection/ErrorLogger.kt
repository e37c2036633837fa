package app.payment.selection

import io.reactivex.functions.Consumer

/**
 * Error consumer for Rx streams that only prints the stack trace.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }


}
