/*
 * Callback contract for reporting an item's new checked state.
 */
package app.payment.selection

import co.valmera.app.ui.base.Selectable

interface SelectionChangeListener {
    fun onSelectionChanged(selectable: Selectable, selected: Boolean)
}
