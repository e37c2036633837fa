/*
 * Copies each edit of a section's name field into the section at the holder's current position, so
 * allSectionsValid sees the latest name. Unlike the max-marks watcher, it does not call the
 * listener.
 */
package app.test.sections.ui

import android.text.Editable
import android.text.TextWatcher

class SectionNameWatcher(
    private val holder: TestSectionsAdapter.EditViewHolder,
    private val adapter: TestSectionsAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        if (holder.adapterPosition == -1)
            return
        adapter.sections[holder.adapterPosition]!!.sectionName = editable.toString()
    }
}
