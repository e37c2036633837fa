/*
 * Turns a list of batches into checkbox rows whose ticks come from the shared selectedIds set of
 * batch ids rather than from the BatchList objects. Row listeners edit selectedIds, rebind their
 * row and call updateSelectionState. That call tells the SelectionListener whether all batches are
 * selected and how many ids are held. selectAll, resetSelection and clearSelection change the set
 * and report in the same way. Only five rows show until toggleExpanded flips isExpanded, and
 * selectBatches sets isSelected flags and reorders the list with selected batches first.
 */
package feemanagement

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.batch.list.BatchList
import co.nedstark.icsa.R
import java.util.Collections

@SuppressLint("UseSparseArrays")
class SelectionDialog : RecyclerView.Adapter<SelectionDialog.BatchViewHolder>() {

    private val batches = ArrayList<BatchList>()
    private var listener: SelectionListener? = null
    /**
     * Public so the row listeners can add and remove ids; HashSet ignores duplicate adds and
     * removals of absent ids.
     */
    val selectedIds = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    fun setInteractionListener(interaction: SelectionListener) {
        this.listener = interaction
    }

    var isExpanded = false
        private set

    fun setBatches(data: List<BatchList>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    // Only the first five batches are shown until the list is expanded
    override fun getItemCount(): Int {
        // Eight batches show 5 rows collapsed and 8 expanded; three batches show 3 either way.
        return if (batches.size > 5) {
            if (isExpanded) batches.size else 5
        } else {
            batches.size
        }
    }

    fun selectBatches(selectedBatches: HashSet<Int>) {
        // Ids are added to any already held rather than replacing them.
        selectedIds.addAll(selectedBatches)
        val updateList = ArrayList<BatchList>()
        updateList.addAll(batches)
        for (batch in updateList) {
            if (selectedIds.contains(batch.batchId)) {
                batch.isSelected = true
            } else {
                batch.isSelected = false
            }
        }
        // Collections.sort is stable, so the second sort keeps the name order inside each group:
        // selected "Beta", unselected "Alpha" and selected "Gamma" end as Beta, Gamma, Alpha.
        Collections.sort(updateList, BatchNameComparator)
        Collections.sort(updateList, SelectedFirstComparator)
        this.batches.clear()
        this.batches.addAll(updateList)
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Every batch is added, including those hidden while the list is collapsed.
        for (batch in batches) {
            selectedIds.add(batch.batchId)
        }
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun resetSelection() {
        selectedIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        if (holder.nameView != null) {
            holder.nameView!!.text = batch.name
            holder.nameView!!.setOnClickListener(
                BatchCheckClickListener(
                    this,
                    batch,
                    holder,
                    position
                )
            )
        }
        if (holder.checkBox != null) {
            // Removing the old listener first keeps setChecked from firing the listener of the
            // batch this recycled row showed before.
            holder.checkBox!!.setOnCheckedChangeListener(null)
            holder.checkBox!!.setChecked(selectedIds.contains(batch.batchId))
            holder.checkBox!!.setOnCheckedChangeListener(
                BatchCheckChangeListener(
                    this,
                    batch,
                    position
                )
            )
        }
    }

    fun updateSelectionState() {
        // Stays true for an empty list; any listed batch whose id is missing makes it false.
        var isAllSelected = true
        for (batch in batches) {
            if (selectedIds.contains(batch.batchId)) {
                selectedIds.add(batch.batchId)
            } else {
                isAllSelected = false
                selectedIds.remove(batch.batchId)
            }
        }
        // With no listener set, nothing is reported.
        if (listener != null) {
            listener!!.onAllSelectionChanged(isAllSelected)
            listener!!.onSelectionCountChanged(selectedIds.size)
        }
    }

    /**
     * Whether every batch of the list is ticked (the student lists' filters read it).
     */
    fun isAllSelected(): Boolean {
        // An empty list gives true.
        return batches.all { selectedIds.contains(it.batchId) }
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        notifyDataSetChanged()
    }

    interface SelectionListener {
        fun onSelectionCountChanged(count: Int)
        fun onAllSelectionChanged(isAllSelected: Boolean)
    }

    class BatchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView? = itemView.findViewById<TextView>(R.id.tv_batch_name)
        val checkBox: CheckBox? = itemView.findViewById<CheckBox>(R.id.cb_batch)
    }
}
