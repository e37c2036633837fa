package app.payment.selection

import j.c.d.f_2

/**
 * Errors are only printed to the stack trace, and the stream is not resumed.
 */
object ErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }


}
