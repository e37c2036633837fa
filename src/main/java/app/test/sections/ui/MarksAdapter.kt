/*
 * Shows one EditText row per test section for entering scored marks, with each section's name as
 * the hint. Each row's view holder watches its own field, parses what is typed, and writes the
 * result back into the shared sections list before telling the listener. The editable flag
 * switches every row between enabled input showing stored marks and disabled rows showing "-". The
 * list is owned by the adapter and changed in place by addSections and clearSections, and each
 * change redraws all rows.
 */
package app.test.sections.ui

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseViewHolder
import co.valmera.app.data.model.tests.TestSections
import co.nedstark.icsa.R

class MarksAdapter(
    var context: Context,
    private var sections: ArrayList<TestSections>,
    var listener: MarksChangeListener
) : RecyclerView.Adapter<MarksAdapter.MarksViewHolder>() {

    var inflater: LayoutInflater = LayoutInflater.from(context)
    private var selectedPosition = -1
    private var editable = true

    override fun getItemCount(): Int = sections.size

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarksViewHolder {
        val view = inflater.inflate(R.layout.item_edittext_gray_outline_marks, parent, false)

        return MarksViewHolder(view)
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    fun addSections(list: ArrayList<TestSections>) {
        sections.addAll(list)
        notifyDataSetChanged()
    }

    fun clearSections() {
        sections.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MarksViewHolder, i: Int) {
        val section = sections[i]
        holder.marksField.hint = section.sectionName
        holder.marksField.isEnabled = editable

        if (editable) {
            if (section.scoredMarks == null) {
                holder.marksField.setText("", TextView.BufferType.EDITABLE)
            } else {
                holder.marksField.setText(
                    section.scoredMarks.toString(),
                    TextView.BufferType.EDITABLE
                )
            }
        } else {
            holder.marksField.setText(
                "-",
                TextView.BufferType.EDITABLE
            )
        }
    }

    interface MarksChangeListener {
        fun onMarksChanged()
    }


    /**
     * Inner class so the watcher can reach the adapter's sections, listener and context. One
     * watcher is added at creation and then serves whatever item the holder is bound to later.
     */
    inner class MarksViewHolder(itemView: View) : BaseViewHolder(context, itemView), TextWatcher {

        val marksField: EditText = itemView.findViewById(R.id.et_marks)

        init {
            marksField.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // A position of -1 means the holder is not bound to an item, so indexing sections
            // would fail.
            if (adapterPosition == -1)
                return

            // The watcher was added in init, so the setText calls in onBindViewHolder also run
            // this method and write the bound text back into the same section.
            val section = sections[adapterPosition]
            if (TextUtils.isEmpty(editable)) {
                section?.scoredMarks = null
                return
            }

            if (editable.toString() == ".") {
                marksField.setText("")
                section?.scoredMarks = null
                return
            }

            // "-" is the placeholder that onBindViewHolder sets when rows are not editable, so it
            // must not reach the parse below.
            if (editable.toString() == "-") {
                return
            }

            val scoredMarks = editable.toString().toDouble()
            // For example, typing 12 when maxMarks is 10 shows the message and clears the field.
            // The inner setText("") re-enters this method, takes the empty branch and returns
            // early. This outer call then still notifies the listener.
            if (scoredMarks > section!!.maxMarks) {
                showMessage("Marks cannot be greater than total(max) marks !!")
                hideKeyboard()
                marksField.setText("")
                section.scoredMarks = null
            } else if (scoredMarks == 0.0) {
                section.scoredMarks = 0.0
            } else {
                section.scoredMarks = scoredMarks
            }

            listener.onMarksChanged()
        }
    }
}
