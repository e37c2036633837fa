package app.chat.group

import app.base.MvpView
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel

/**
 * Callbacks the group chat presenter invokes while its view is attached.
 */
interface GroupChatView : MvpView {

    fun showProgress()

    fun showParticipants(response: ParticipantsResponseModel, clear: Boolean)

    fun showEmptyState()

    fun updateGroupName(groupName: String)

    fun onParticipantsLoaded(response: ParticipantsResponseModel, clear: Boolean)

    fun onGroupCreated()

    /**
     * The group changed (a participant removed, replies turned on or off): it is shown anew.
     */
    fun onConversationUpdated()
}
