/*
 * Shows a list of batches as checkable rows whose selection lives only in selectedIds, a set of
 * batch ids that the row listeners and the bulk methods change directly. After a change,
 * updateSelectAllState prunes ids that are no longer in the list. It then reports the all-selected
 * flag and the selected count to the optional BatchSelectionListener. Each bind builds fresh click
 * and check listeners for its row, capturing the adapter, the batch and its position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.NameId
import co.nedstark.icsa.R

class BatchFilterAdapter :
    RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {
    private val batches = ArrayList<NameId>()
    /**
     * Public because BatchCheckChangeListener and BatchItemClickListener change it. It may briefly
     * hold ids missing from batches until updateSelectAllState prunes them.
     */
    val selectedIds = HashSet<Int>()
    private var listener: BatchSelectionListener? = null

    /**
     * updateSelectAllState fires both callbacks together, the all-selected flag first and then the
     * count.
     */
    interface BatchSelectionListener {
        fun onSelectedCountChanged(count: Int)
        fun onAllSelectedChanged(allSelected: Boolean)
    }

    fun setSelectionListener(interaction: BatchSelectionListener) {
        listener = interaction
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BatchViewHolder {
        return BatchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        )
    }

    /**
     * Merges the given ids into the current selection rather than replacing it, sets each batch's
     * isSelected flag, then prunes. Example: with batches {1,2}, an empty selection and a restore
     * of {2,5}, selectedIds ends as {2} and the listener gets false and 1.
     */
    fun restoreSelection(selectedBatches: HashSet<Int>) {
        selectedIds.addAll(selectedBatches)
        val tempList = ArrayList<NameId>()
        tempList.addAll(batches)
        for (batch in tempList) {
            if (selectedIds.contains(batch.id)) {
                batch.setIsSelected(true)
            } else {
                batch.setIsSelected(false)
            }
        }
        batches.clear()
        batches.addAll(tempList)
        updateSelectAllState()
        notifyDataSetChanged()
    }

    /**
     * Replaces the list but leaves selectedIds untouched, so stale ids stay until the next
     * updateSelectAllState call.
     */
    fun setBatches(data: List<NameId>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (batch in batches) {
            selectedIds.add(batch.id)
        }
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        if (holder.nameView != null) {
            holder.nameView!!.text = batch.name
            holder.nameView!!.setOnClickListener(
                BatchItemClickListener(
                    this,
                    batch,
                    holder,
                    position
                )
            )
        }
        if (holder.checkBox != null) {
            // Detach the old listener first, so that setting isChecked on a recycled view does not
            // fire it and alter another batch's selection.
            holder.checkBox!!.setOnCheckedChangeListener(null)
            holder.checkBox!!.isChecked = selectedIds.contains(batch.id)
            holder.checkBox!!.setOnCheckedChangeListener(
                BatchCheckChangeListener(
                    this,
                    batch,
                    position
                )
            )
        }
    }

    // Tells the listener whether every batch is selected and how many are selected.
    fun updateSelectAllState() {
        // Drops selected ids that are absent from the current batches, so the reported count never
        // includes stale ids.
        selectedIds.retainAll(batches.map { it.id }.toSet())
        // Starts true, so an empty list reports all selected with a count of zero.
        var allSelected = true
        for (batch in batches) {
            if (selectedIds.contains(batch.id)) {
                selectedIds.add(batch.id)
            } else {
                allSelected = false
                selectedIds.remove(batch.id)
            }
        }
        if (listener != null) {
            listener!!.onAllSelectedChanged(allSelected)
        }
        if (listener != null) {
            listener!!.onSelectedCountChanged(selectedIds.size)
        }
    }

    /**
     * Views are nullable, and onBindViewHolder skips whichever one the layout lacks.
     */
    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        var checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }
}
