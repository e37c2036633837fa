/*
 * Declares what a group chat screen's presenter offers: loading participants page by page,
 * creating and renaming a group, removing a participant, and switching reply permission. It also
 * exposes getters and setters for the paging and loading flags.
 */
package app.chat.group

import app.base.MvpPresenter
import app.base.MvpView
import java.util.ArrayList

/**
 * Presenter contract for group chat screen.
 */
interface GroupChatContract<V : MvpView> : MvpPresenter<V> {

    fun loadParticipants(toClear: Boolean, conversationId: Int, query: String)

    fun updateReplyStatus(conversationId: Int, participantId: Int, canReply: Int)

    fun createGroup(conversationType: Int, name: String, participantList: ArrayList<Int>)

    fun getHasMore(): Boolean

    fun getLoading(): Boolean

    fun setLoading(loaded: Boolean)

    fun removeParticipant(conversationId: Int, participantId: Int)

    fun renameGroup(conversationId: Int, name: String)
}
