/*
 * Lists test sections in one of two modes chosen by twoTextMode. In one mode, rows are read-only
 * name and score lines. In the other, rows have editable name and max-marks fields plus a delete
 * button. In edit mode, each holder gets a name watcher, a max-marks watcher and a delete click
 * listener. These act directly on this adapter's sections list and listener, so the list is
 * shared, mutable state. The owning screen adds rows through addSection, switches input with
 * setEditable, and checks allSectionsValid before using the data.
 */
package app.test.sections.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.tests.TestSections
import co.nedstark.icsa.R

class TestSectionsAdapter(
    var context: Context,
    var sections: ArrayList<TestSections>,
    private var editable: Boolean,
    var twoTextMode: Boolean,
    var listener: TestSectionsListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sections.size

    /**
     * The layout resource id itself is the view type, so onCreateViewHolder can inflate viewType
     * directly. Every row has the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (twoTextMode) R.layout.item_single_row_two_texts else R.layout.item_test_section
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val section = sections[i]

        if (twoTextMode) {
            bindStatsHolder(section!!, holder)
        } else {
            bindEditHolder(section!!, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (twoTextMode) {
            val view = LayoutInflater.from(context)
                .inflate(viewType, parent, false)

            StatsViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(viewType, parent, false)

            EditViewHolder(view)
        }
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Whole scores drop the decimal part. For example, 7.0 of 10 shows "7 / 10" and 7.5 shows "7.5
     * / 10". A score that was never entered shows "N/A".
     */
    fun bindStatsHolder(sections: TestSections, holder: RecyclerView.ViewHolder) {
        val statsHolder = holder as StatsViewHolder
        statsHolder.firstText.text = sections.sectionName

        if (sections.scoredMarks == null) {
            statsHolder.secondText.text = "N/A"
            return
        }

        try {
            val correctAttempt = sections.scoredMarks ?: return
            // Whole numbers are shown without a decimal part
            if (correctAttempt % 1f == 0.0) {
                statsHolder.secondText.text =
                    String.format("%d / %d", correctAttempt.toInt(), sections.maxMarks)
            } else {
                statsHolder.secondText.text =
                    String.format("%.1f / %d", correctAttempt, sections.maxMarks)
            }
        } catch (e: Exception) {
            statsHolder.secondText.text =
                String.format("%.1f / %d", sections.scoredMarks, sections.maxMarks)
        }

    }

    /**
     * Returns false at the first section with an empty name or with max marks of -1. An empty list
     * counts as valid.
     */
    fun allSectionsValid(): Boolean {
        for (section in sections) {
            if (TextUtils.isEmpty(section.sectionName))
                return false

            if (section.maxMarks == -1)
                return false
        }

        return true
    }

    fun addSection() {
        sections.add(TestSections())
        // Only the new last row is inserted, so existing rows and their focused fields are not
        // redrawn.
        notifyItemInserted(sections.size - 1)
    }

    fun bindEditHolder(sections: TestSections, holder: RecyclerView.ViewHolder) {
        val editHolder = holder as EditViewHolder
        editHolder.nameField.setText(sections.sectionName, TextView.BufferType.EDITABLE)
        // -1 means max marks are unset and is shown as an empty field. The setText calls here also
        // fire the attached watchers, which write the same values back.
        if (sections.maxMarks != -1)
            editHolder.marksField.setText(sections.maxMarks.toString(), TextView.BufferType.EDITABLE)
        else {
            editHolder.marksField.setText("", TextView.BufferType.EDITABLE)
        }

        if (editable) {
            editHolder.nameField.isEnabled = true
            editHolder.marksField.isEnabled = true
            editHolder.deleteButton.visibility = View.VISIBLE
        } else {
            editHolder.nameField.isEnabled = false
            editHolder.marksField.isEnabled = false
            editHolder.deleteButton.visibility = View.GONE
        }
    }

    inner class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameField = itemView.findViewById<EditText>(R.id.et_section_name)
        val marksField = itemView.findViewById<EditText>(R.id.et_section_marks)
        val deleteButton = itemView.findViewById<ImageView>(R.id.iv_delete)

        /**
         * Each listener is created once per holder and looks up adapterPosition at event time, so
         * it stays correct after the holder is recycled.
         */
        init {
            deleteButton.setOnClickListener(RemoveSectionClickListener(this, this@TestSectionsAdapter))
            nameField.addTextChangedListener(SectionNameWatcher(this, this@TestSectionsAdapter))
            marksField.addTextChangedListener(MaxMarksWatcher(this, this@TestSectionsAdapter))
        }
    }

    /**
     * Nested rather than inner because it only holds two text views and needs nothing from the
     * adapter.
     */
    class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstText: TextView = itemView.findViewById(R.id.tv_first)
        val secondText: TextView = itemView.findViewById(R.id.tv_second)
    }

    interface TestSectionsListener {
        fun onSectionsChanged()
    }
}
