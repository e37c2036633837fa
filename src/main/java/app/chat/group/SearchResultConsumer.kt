package app.chat.group

import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import j.c.d.f_2

class SearchResultConsumer(private var activity: CreateGroupActivity) : f_2<String> {

    override fun accept(it: String) {
        // Each query emitted by the search subject starts a new participant load.
        activity.presenter.loadParticipants(true, activity.conversationId, it)
    }
}
