/*
 * Lists student batches and supports a name search. allBatches holds every batch added. batches is
 * what is shown: either allBatches itself when there is no query, or a filtered copy. Adding
 * batches appends to allBatches and reapplies the stored query. Binding bolds and colours the
 * first match of the query in each title, and the click listener reads batches by position.
 */
package app.student.home.batches

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.batch.student.StudentBatchList
import co.nedstark.icsa.R
import java.util.Locale

class SearchableBatchList(
    var context: Context, var batches: ArrayList<StudentBatchList>
) : RecyclerView.Adapter<SearchableBatchList.OnlineBatchViewHolder>() {

    /**
     * At construction both names refer to the same list object, so changes through either show in
     * both until filter assigns a new list.
     */
    private var allBatches: ArrayList<StudentBatchList> = this.batches
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null means no filter is active. It is kept so later addBatches calls reapply the same
     * search.
     */
    private var searchQuery: String? = null

    override fun getItemCount(): Int {
        return batches.size
    }

    /**
     * Empties both the full and the shown lists; the stored query is left as it is.
     */
    fun clearBatches() {
        batches.clear()
        allBatches.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineBatchViewHolder {
        val holder = OnlineBatchViewHolder(inflater.inflate(R.layout.item_video_store_online_batch, parent, false))
        return holder
    }

    fun addBatches(operationFolderList: ArrayList<StudentBatchList>) {
        // New items show only if they match the stored query, because filter rebuilds batches
        // afterwards.
        this.allBatches.addAll(operationFolderList)
        filter(searchQuery)
    }

    override fun onBindViewHolder(holder: OnlineBatchViewHolder, position: Int) {
        val model = batches[position]
        ImageLoader.loadImage(
            holder.thumbnail,
            model.imageUrl,
            R.drawable.course_placeholder
        )
        holder.courseName.text = model.courseName
        holder.subjectName.text = model.subjectName

        if (searchQuery != null) {
            // Example: name "Physics Batch" and query "bat" give startIndex 8 and endIndex 11, so
            // "Batch" is shown with "Bat" highlighted. Only the first occurrence is marked.
            val startIndex = model.name.lowercase(Locale.US).indexOf(
                searchQuery!!.lowercase(
                    Locale.US
                )
            )
            val endIndex = startIndex + searchQuery!!.length
            if (startIndex != -1) {
                val spannable = SpannableString(model.name)
                val textColor = this.context.resources.getColor(R.color.colorPrimary)
                // No font family, bold style, size -1 to keep the current size, and one colour for
                // an empty state set, which matches every view state.
                val tokenSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(arrayOf(IntArray(0)), intArrayOf(textColor)),
                    null
                )
                spannable.setSpan(tokenSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.title.text = spannable
            } else {
                holder.title.text = model.name
            }
        } else {
            holder.title.text = model.name
        }

    }

    /**
     * Without a query, batches points back at allBatches itself. With one, it keeps, in their
     * original order, the items whose names contain the query ignoring case.
     */
    fun filter(query: String?) {
        this.searchQuery = query
        if (query == null) {
            this.batches = this.allBatches
            notifyDataSetChanged()
            return
        }
        val filteredList = ArrayList<StudentBatchList>()
        for (item in this.allBatches) {
            if (item.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()), true)) {
                filteredList.add(item)
            }
        }
        this.batches = filteredList
        notifyDataSetChanged()
    }

    /**
     * Inner class, so outer can give the click listener the enclosing adapter's context and list.
     */
    inner class OnlineBatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val courseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val subjectName: TextView = itemView.findViewById(R.id.tv_subject_name)

        // Enclosing adapter, used by the click listener
        val outer: SearchableBatchList
            get() = this@SearchableBatchList

        init {
            // Set once per holder; the listener reads the row's position only when tapped.
            itemView.setOnClickListener(OnlineBatchClickListener(this))
        }
    }
}
