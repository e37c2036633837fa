package app.payment.selection

import j.c.d.f_2

/**
 * Each emitted query is passed to adapter.filter on the calling thread.
 */
class QueryConsumer(private val adapter: SelectableAdapter) : f_2<String> {
    override fun accept(query: String) {
        adapter.filter(query)
    }

}
