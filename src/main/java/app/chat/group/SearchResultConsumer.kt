/*
 * Runs a participant search for each query string it receives, calling loadParticipants with true
 * and the activity's conversation id.
 */
package app.chat.group

import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import io.reactivex.functions.Consumer

class SearchResultConsumer(private var activity: CreateGroupActivity) : Consumer<String> {

    override fun accept(it: String) {
        activity.presenter.loadParticipants(true, activity.conversationId, it)
    }
}
