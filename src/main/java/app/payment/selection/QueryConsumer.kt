package app.payment.selection

import io.reactivex.functions.Consumer

/**
 * Passes each search query from an Rx stream into the adapter's filter.
 */
class QueryConsumer(private val adapter: SelectableAdapter) : Consumer<String> {
    override fun accept(query: String) {
        adapter.filter(query)
    }

}
