/*
 * Stores the integer typed into a section's max-marks field in the section at the holder's current
 * position, then tells the adapter's listener. Text that does not parse, including empty text,
 * stores -1, which allSectionsValid rejects.
 */
package app.test.sections.ui

import android.text.Editable
import android.text.TextWatcher

import app.deeplink2.ErrorLogger

class MaxMarksWatcher(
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
        try {
            adapter.sections[holder.adapterPosition]!!.maxMarks = editable.toString().toInt()
        } catch (e: Exception) {
            // -1 marks max marks as unset, and bindEditHolder shows it as an empty field.
            adapter.sections[holder.adapterPosition]!!.maxMarks = -1
            ErrorLogger.logException(e)
        }

        adapter.listener.onSectionsChanged()
    }
}
