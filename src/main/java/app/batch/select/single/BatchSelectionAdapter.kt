/*
 * Shows a list of BatchList items in a RecyclerView, each row with a name and a round check marker
 * whose background follows the batch's isSelected flag. Selection is kept on the BatchList objects
 * themselves. Tapping the marker flips the flag through ToggleSelectClickListener, and
 * setAllSelected sets it on every item. Both then redraw the whole list, so onBindViewHolder picks
 * the matching drawable.
 */
package app.batch.select.single

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.ErrorLogger
import co.valmera.app.data.model.batch.list.BatchList
import co.nedstark.icsa.R

class BatchSelectionAdapter constructor(
    private val context: Context,
    val batchList: ArrayList<BatchList>
) : RecyclerView.Adapter<BatchSelectionAdapter.SingleSelectViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        val view = inflater.inflate(R.layout.item_select_single, parent, false)
        return SingleSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        val batch = batchList[position]
        holder.nameView.setText(batch.name)
        if (batch.isSelected) {
            holder.checkContainer.background = ErrorLogger.getDrawable(R.drawable.shape_circle_filled_green, context)
        } else {
            holder.checkContainer.background = ErrorLogger.getDrawable(R.drawable.shape_circle_filled_white_gray_outline, context)
        }
        // A new listener is built on every bind, so it always holds the batch now shown in this
        // row and not one from an earlier recycle.
        holder.checkContainer.setOnClickListener(ToggleSelectClickListener(this, batch))
    }

    override fun getItemCount(): Int = batchList.size

    fun setAllSelected(isSelected: Boolean) {
        for (batch in batchList) {
            batch.isSelected = isSelected
        }
        notifyDataSetChanged()
    }

    /**
     * The row-wide listener is attached once per holder, since it holds the holder rather than a
     * batch.
     */
    inner class SingleSelectViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val nameView = view.findViewById<TextView>(R.id.tv_name)
        val checkContainer = view.findViewById<RelativeLayout>(R.id.rl_selected)

        init {
            view.setOnClickListener(SingleSelectClickListener(this))
        }
    }
}
