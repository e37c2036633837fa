/*
 * Lists batches with thumbnail, title, course and subject, and narrows them by a search text whose
 * match is drawn bold in the primary color in each title. allBatches keeps the full list while
 * batchesList holds what is shown. filter swaps batchesList to a new list of matches, or back to
 * allBatches, and stores the query so onBindViewHolder can mark the match. Each row opens the
 * batch detail screen through BatchItemClickListener, which reaches this adapter through the
 * holder's adapter property.
 */
package app.tutor.batches.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.nedstark.icsa.R
import java.util.Locale

class SearchableCourseList constructor(
    val context: Context,
    var batchesList: ArrayList<BatchList>
) : RecyclerView.Adapter<SearchableCourseList.OnlineBatchViewHolder>() {

    /**
     * This is the same list object as batchesList at construction, so until a non-null filter
     * swaps batchesList, clearBatches and addBatches change allBatches as well.
     */
    private val allBatches: ArrayList<BatchList> = batchesList
    private val inflater = LayoutInflater.from(context)
    private var searchQuery: String? = null

    override fun getItemCount(): Int = batchesList.size

    inner class OnlineBatchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail = itemView.findViewById<ImageView>(R.id.iv_thumbnail)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val courseNameView = itemView.findViewById<TextView>(R.id.tv_course_name)
        val subjectNameView = itemView.findViewById<TextView>(R.id.tv_subject_name)

        /**
         * Lets click listeners outside this class read batchesList and context from the holder.
         */
        val adapter: SearchableCourseList
            get() = this@SearchableCourseList

        init {
            itemView.setOnClickListener(BatchItemClickListener(this))
        }
    }

    fun clearBatches() {
        batchesList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineBatchViewHolder {
        val view = inflater.inflate(R.layout.item_video_store_online_batch, parent, false)
        return OnlineBatchViewHolder(view)
    }

    fun addBatches(batches: ArrayList<BatchList>) {
        batchesList.addAll(batches)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OnlineBatchViewHolder, position: Int) {
        val batch: BatchBaseModel = batchesList[position]
        ImageLoader.loadImage(holder.thumbnail, batch.imageUrl, R.drawable.course_placeholder)
        holder.courseNameView.setText(batch.courseName)
        holder.subjectNameView.setText(batch.subjectName)
        if (searchQuery != null) {
            // Both strings are lowercased with Locale.US so the index points into the original
            // name; for name "Physics Batch" and query "bat", index is 8 and end is 11, so "Bat"
            // is marked.
            val index: Int = batch.name
                .toLowerCase(Locale.US)
                .indexOf(searchQuery!!.toLowerCase(Locale.US), 0)
            val end = searchQuery!!.length + index
            if (index != -1) {
                val select = SpannableString(batch.name)
                // A single empty state set matches every state, so the color applies whatever the
                // view's state.
                val fcsGreen = ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(context.resources.getColor(R.color.colorPrimary))
                )
                // No font family, bold style, -1 to keep the text size, the primary color, and no
                // link color.
                val highlightSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    fcsGreen, null
                )
                select.setSpan(highlightSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.titleView.text = select
            } else {
                holder.titleView.text = batch.name
            }
        } else {
            holder.titleView.text = batch.name
        }
    }

    fun filter(query: String?) {
        searchQuery = query
        // A null query also clears the highlight, since searchQuery is now null.
        if (query == null) {
            this.batchesList = this.allBatches
            notifyDataSetChanged()
            return
        }
        val newList = ArrayList<BatchList>()
        // The loop filters the full allBatches list, so each non-null query starts from every
        // batch rather than the result of the previous one.
        for (batch in allBatches) {
            // Matching ignores case anywhere in the name: query "chem" keeps "Organic Chemistry".
            if (batch.name.toLowerCase().contains(
                    query.toLowerCase(),
                    true
                )
            ) {
                newList.add(batch)
            }
        }
        this.batchesList = newList
        notifyDataSetChanged()
    }
}
