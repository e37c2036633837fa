/*
 * Callbacks through which the chat participant presenter delivers user pages, filter results and
 * group updates to the screen.
 */
package app.chat.recipient

import app.base.MvpView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData

interface ChatUsersView: MvpView {
    fun showUsers(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int)
    fun showFilters(append: Boolean, data: FiltersData)
    fun onGroupCreated()
}
