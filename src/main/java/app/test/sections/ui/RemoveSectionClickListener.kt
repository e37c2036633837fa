/*
 * Deletes a section row when its delete button is tapped, unless that would leave fewer than two
 * sections, and then tells the adapter's listener.
 */
package app.test.sections.ui

import android.view.View
import android.widget.Toast

class RemoveSectionClickListener(
    private val holder: TestSectionsAdapter.EditViewHolder,
    private val adapter: TestSectionsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.adapterPosition == -1)
            return

        // With 2 sections, size is below 3, so the removal is refused and a toast is shown.
        if (adapter.sections.size < 3) {
            Toast.makeText(adapter.context, "Minimum 2 sections required!!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The list entry is removed before the adapter is notified so the row count matches the
        // data.
        adapter.sections.removeAt(holder.adapterPosition)
        adapter.notifyItemRemoved(holder.adapterPosition)
        adapter.listener.onSectionsChanged()
    }
}
