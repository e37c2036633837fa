/*
 * Flips the row's checkbox on tap, which triggers the checkbox's own change listener.
 */
package app.payment.selection

import android.view.View

class ViewHolderClickListener(private val holder: SelectableViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.checkBox != null) {
            holder.checkBox!!.isChecked = !holder.checkBox!!.isChecked
        }
    }
}
