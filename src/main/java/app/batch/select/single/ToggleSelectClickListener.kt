/*
 * Flips one batch's isSelected flag when its check marker is tapped, then redraws the whole
 * adapter so every row rebinds its marker background.
 */
package app.batch.select.single

import android.view.View
import co.valmera.app.data.model.batch.list.BatchList

class ToggleSelectClickListener constructor(
    private val adapter: BatchSelectionAdapter,
    private val model: BatchList
) : View.OnClickListener {
    override fun onClick(view: View) {
        model.isSelected = !model.isSelected
        adapter.notifyDataSetChanged()
    }
}
