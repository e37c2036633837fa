/*
 * Holds one selectable row. init finds the name and checkbox views and makes a tap on the row
 * toggle the checkbox. bind fills the views for each new item.
 */
package app.payment.selection

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.base.Selectable
import co.nedstark.icsa.R

class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var nameView: TextView? = null
    var checkBox: CheckBox? = null

    fun bind(selectable: Selectable, selected: Boolean, listener: SelectionChangeListener) {
        nameView?.text = selectable.itemName
        // The listener is detached before setting the checked state, so a recycled row does not
        // send a false change for the new item into the selection map.
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.isChecked = selected
        checkBox?.setOnCheckedChangeListener(CheckChangeListener(listener, selectable))
    }

    init {
        nameView = itemView.findViewById<TextView>(R.id.tv_selectable_name)
        checkBox = itemView.findViewById<CheckBox>(R.id.cb_selectable)
        itemView.setOnClickListener(ViewHolderClickListener(this))
    }
}
