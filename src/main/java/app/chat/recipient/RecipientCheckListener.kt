/*
 * Forwards each checkbox change, with the user bound to that row, to the row listener so it knows
 * whose selection changed.
 */
package app.chat.recipient

import android.widget.CompoundButton
import co.valmera.app.data.model.chatV2.ChatUser

class RecipientCheckListener(private val listener: RecipientAdapter.RecipientRowListener, private val user: ChatUser) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.onCheckChanged(user, isChecked)
    }
}
