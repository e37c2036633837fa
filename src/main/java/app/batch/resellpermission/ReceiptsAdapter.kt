/*
 * Lists name strings in a RecyclerView, one TextView row per entry. The adapter reads recieptsList
 * directly, both for the item count and for binding.
 */
package app.batch.resellpermission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.nedstark.icsa.R

class ReceiptsAdapter(
    val context: Context,
    val recieptsList: ArrayList<String>,
    val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val view = inflater.inflate(R.layout.item_recipients_item, parent, false)
        return ReceiptViewHolder(view)
    }

    override fun getItemCount() = recieptsList.size

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val receipt = recieptsList[position]
        // Only non-empty names are written. For an empty entry, the TextView keeps whatever text
        // it already had from inflation or from an earlier bind.
        if (receipt.isNotEmpty()) {
            holder.receiptNameView.text = receipt
        }
    }

    inner class ReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val receiptNameView: TextView = itemView.findViewById(R.id.tv_receipt_name)
    }
}
