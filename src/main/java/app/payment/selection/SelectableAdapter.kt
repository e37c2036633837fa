/*
 * Backs a checkbox list of Selectable items. It keeps the full data, a filtered copy that the
 * RecyclerView shows, and a map of selections keyed by itemId. Bound rows get a toggle listener
 * that writes into that map. filter rebuilds the visible list, reports its size to the count
 * listener and redraws.
 */
package app.payment.selection

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.base.Selectable
import co.nedstark.icsa.R

class SelectableAdapter(private val data: ArrayList<Selectable>) : RecyclerView.Adapter<SelectableViewHolder>() {
    private var listener: SelectionCountListener? = null
    /**
     * Keying by itemId merges duplicate items, and selections of rows hidden by a filter are kept.
     */
    val selectedItems: HashMap<String, Selectable> = HashMap<String, Selectable>()
    private val filteredData: ArrayList<Selectable> = ArrayList<Selectable>()
    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        // A row's checked state comes from this map, not from the item's isSelected flag.
        holder.bind(filteredData[position], selectedItems.containsKey(filteredData[position].itemId), SelectableToggleListener(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SelectableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_multiple_selectable_item_with_image,
                parent, false)
        return SelectableViewHolder(view)
    }

    /**
     * This adds to the existing selections without clearing or notifying, so rows show the change
     * only when the list next redraws.
     */
    fun selectItems(selectedItems: ArrayList<Selectable>) {
        for (selectedItem in selectedItems) {
            this.selectedItems[selectedItem.itemId] = selectedItem
        }
    }

    fun filter(query: String) {
        if (TextUtils.isEmpty(query)) {
            filteredData.clear()
            filteredData.addAll(data)
        } else {
            filteredData.clear()
            for (selectable in data) {
                // The match is a case-insensitive substring test, so "ba" matches "Batch A". A
                // null itemName throws here.
                if (selectable.itemName!!.contains(query, true)) {
                    filteredData.add(selectable)
                }
            }
        }
        // A listener set after construction does not receive the count from the filter("") call in
        // init.
        if (listener != null) {
            listener!!.onCountChanged(filteredData.size)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: SelectionCountListener) {
        this.listener = listener
    }

    interface SelectionCountListener {
        fun onCountChanged(count: Int)
    }

    /**
     * init seeds the map from the items' isSelected flags, then filter("") makes all data visible.
     */
    init {
        for (selectable in data) {
            if (selectable.isSelected == true) {
                if (!selectedItems.containsKey(selectable.itemId)) {
                    selectedItems[selectable.itemId] = selectable
                }
            }
        }
        filter("")
    }
}
