/*
 * Forwards each checkbox change, together with the item the checkbox was bound to, to a selection
 * listener.
 */
package app.payment.selection

import android.widget.CompoundButton
import co.valmera.app.ui.base.Selectable

class CheckChangeListener(private val listener: SelectionChangeListener, private val selectable: Selectable) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        listener.onSelectionChanged(selectable, isChecked)
    }


}
