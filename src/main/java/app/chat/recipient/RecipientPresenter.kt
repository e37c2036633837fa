/*
 * Presenter contract for the recipient picker, covering recipient loading, paging, searching and
 * permission mapping.
 */
package app.chat.recipient

import app.base.MvpPresenter
import co.valmera.app.data.model.chatV2.ChatUser
import rebus.permissionutils.PermissionEnum

interface RecipientPresenter<V : ChatUsersView> : MvpPresenter<V> {

    fun loadRecipients(chatId: Int, recipients: HashMap<Int, ChatUser>?, isAdmin: Int)

    /**
     * Callers pass reset true for a new search and false when scrolling for the next page, with
     * filter ids copied into fresh sets.
     */
    fun loadRecipientPage(chatId: Int, reset: Boolean, query: String?, filterIdsA: HashSet<Int>, filterIdsB: HashSet<Int>, filterIdsC: HashSet<Int>)

    fun searchRecipients(reset: Boolean, query: String?, type: String?)

    fun hasNextPage(): Boolean

    fun isLoading(): Boolean

    /**
     * The runtime permissions that the given manifest permissions name.
     */
    fun getPermissionRequests(permissions: Array<String>): Array<PermissionEnum>
}
