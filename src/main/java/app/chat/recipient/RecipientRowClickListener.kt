/*
 * In selectable mode a row tap flips the checkbox, which fires its change listener and so updates
 * the selection; otherwise the tap is reported as a chosen recipient.
 */
package app.chat.recipient

import android.view.View
import co.valmera.app.data.model.chatV2.ChatUser

class RecipientRowClickListener(private val holder: RecipientAdapter.RecipientViewHolder, private val listener: RecipientAdapter.RecipientRowListener, private val user: ChatUser) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.selectable) {
            holder.checkBox?.let {
                 it.isChecked = !it.isChecked
             }
        } else {
            listener.onRowClicked(user)
        }
    }
}
