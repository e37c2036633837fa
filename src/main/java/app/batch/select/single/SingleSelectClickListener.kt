/*
 * Listens for taps on a whole BatchSelectionAdapter row and returns at once when its holder is not
 * tied to an adapter position (-1).
 */
package app.batch.select.single

import android.view.View
import app.batch.select.single.BatchSelectionAdapter.SingleSelectViewHolder

class SingleSelectClickListener constructor(private val holder: SingleSelectViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.adapterPosition == -1) {
            return
        }
    }
}
