/*
 * Keeps the adapter's selection map in step with checkbox changes: checked adds the item under its
 * itemId and unchecked removes it. The list is not redrawn.
 */
package app.payment.selection

import co.valmera.app.ui.base.Selectable

class SelectableToggleListener(private val adapter: SelectableAdapter) : SelectionChangeListener {
    override fun onSelectionChanged(selectable: Selectable, selected: Boolean) {
        if (selected) {
            adapter.selectedItems.put(selectable.itemId, selectable)
        } else {
            adapter.selectedItems.remove(selectable.itemId)
        }
    }

}
