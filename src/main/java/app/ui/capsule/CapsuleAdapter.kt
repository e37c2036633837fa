/*
 * Shows name strings as capsule rows in a RecyclerView. The receipients list is held by reference.
 * updateRecipients and clearRecipients change it in place, and each is followed by a full redraw.
 * showRemove shows or hides the remove icon on every row, and tapping the icon reports that row's
 * position to OnCapsuleDeleteListener.
 */
package app.ui.capsule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.nedstark.icsa.R
import kotlinx.android.synthetic.main.item_capsule_click_to_remove.view.*

class CapsuleAdapter(
    private var context: Context,
    private var receipients: ArrayList<String>,
    private  var showRemove: Boolean,
    private var deleteItemListner: OnCapsuleDeleteListener,
    private var inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<CapsuleAdapter.CapsuleViewHolder>() {

    override fun getItemCount(): Int = receipients.size

    override fun onBindViewHolder(holder: CapsuleViewHolder, position: Int) {
        holder.itemView.tv_name.text = receipients[position]

        // Both branches are needed because recycled holders may still carry the icon state from an
        // earlier bind.
        if (showRemove) {
            holder.removeIcon.visibility = View.VISIBLE
        } else {
            holder.removeIcon.visibility = View.GONE
        }
        // The click listener is replaced on every bind, so it reports the position this holder was
        // last bound to.
        holder.removeIcon.setOnClickListener {
            deleteItemListner.onDelete(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapsuleViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_capsule_click_to_remove, parent, false)
        return CapsuleViewHolder(view)
    }

    fun updateRecipients(receipients:ArrayList<String>){
        // The argument is copied first, so passing the adapter's own list does not lose its items
        // when clear empties it.
        val names = ArrayList(receipients)
        this.receipients.clear()
        this.receipients.addAll(names)
        notifyDataSetChanged()
    }

    fun clearRecipients(){
        this.receipients.clear()
        notifyDataSetChanged()
    }

    // Every row is redrawn because each bind reads showRemove.
    fun setShowRemove(showRemove: Boolean) {
        this.showRemove = showRemove
        notifyDataSetChanged()
    }

    inner class CapsuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val removeIcon: ImageView = itemView.findViewById(R.id.iv_remove)
    }

    interface OnCapsuleDeleteListener {
        fun onDelete(position: Int)
    }

}
