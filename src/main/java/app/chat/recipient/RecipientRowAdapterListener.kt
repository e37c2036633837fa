/*
 * Keeps the adapter's selection map in step with checkbox changes and reports the new count after
 * every add or remove; row taps are passed on unchanged.
 */
package app.chat.recipient

import co.valmera.app.data.model.chatV2.ChatUser

class RecipientRowAdapterListener(private val adapter: RecipientAdapter) : RecipientAdapter.RecipientRowListener {

    override fun onCheckChanged(user: ChatUser, state: Boolean) {
        if (state) {
            adapter.selectedUsers[user.userId] = user
        } else {
            adapter.selectedUsers.remove(user.userId)
        }
        adapter.listener?.onSelectionCountChanged(adapter.selectedUsers.size)
    }

    override fun onRowClicked(user: ChatUser) {
        adapter.listener?.onRecipientSelected(user)
    }
}
