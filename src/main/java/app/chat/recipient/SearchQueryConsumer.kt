/*
 * Starts a fresh recipient search, with reset true, for each emitted query, rereading the search
 * field instead of using the emitted value.
 */
package app.chat.recipient

import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import io.reactivex.functions.Consumer

class SearchQueryConsumer(private val activity: SelectRecipientActivity) : Consumer<String> {

    override fun accept(t: String) {
        activity.presenter.loadRecipientPage(activity.chatId, true, activity.searchEditText?.text.toString(), HashSet(activity.filterIdsA.keys), HashSet(activity.filterIdsB.keys), HashSet(activity. filterIdsC.keys))
    }
}
