package app.chat.group

import j.c.d.f_2

object StackTraceErrorConsumer: f_2<Throwable> {

    /**
     * Errors are only printed; nothing else reacts to the failure.
     */
    override fun accept(throwable: Throwable) = throwable.printStackTrace()
}
