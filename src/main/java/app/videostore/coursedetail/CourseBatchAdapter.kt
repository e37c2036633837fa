/*
 * Shows a course's batches in a RecyclerView, one row per batch, with name, course, subject, tutor
 * and resource counts. The adapter keeps one mutable batch list that both binding and click
 * handling read. Each view holder installs a BatchClickListener, which looks up the tapped batch
 * in that same list and reports it through the OnBatchClickListener passed in. clear and
 * addBatches change the list and then redraw every row.
 */
package app.videostore.coursedetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.nedstark.icsa.R

/**
 * The adapter keeps the list it is given as its own, so changes made to that list elsewhere appear
 * only after a notify call.
 */
class CourseBatchAdapter(
    val context: Context,
    val batches: ArrayList<CourseDetailModel.CourseDetailBatchModel>,
    val inflater: LayoutInflater = LayoutInflater.from(context),
    val courseBatchListener: OnBatchClickListener
) : RecyclerView.Adapter<CourseBatchAdapter.BatchViewHolder>() {

    override fun getItemCount(): Int = batches.size

    fun clear() {
        batches.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = inflater.inflate(R.layout.item_video_course_overview_batch, parent, false)
        return BatchViewHolder(view)
    }

    /**
     * Adds to the end of the list rather than replacing it, so call clear first to show a fresh
     * set.
     */
    fun addBatches(batchList: ArrayList<CourseDetailModel.CourseDetailBatchModel>) {
        batches.addAll(batchList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batchModel = batches[position]
        holder.nameView.text = batchModel.name
        holder.courseView.text = batchModel.course
        holder.subjectView.text = batchModel.subject

        val tutor = batchModel.tutor
        holder.tutorNameView.text = tutor?.name

        val resources = batchModel.resources
        // If resources is null, %d gets a null argument, which String.format prints as "null". For
        // example, the text becomes "null\nVideo(s)".
        holder.videosView.text = String.format("%d\nVideo(s)", resources?.videos)
        holder.filesView.text = String.format("%d\nFile(s)", resources?.files)
        holder.testsView.text = String.format("%d\nTest(s)", resources?.tests)

        ImageLoader.loadImage(holder.tutorImageView, tutor?.imageUrl, R.drawable.course_placeholder)
    }

    inner class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_batch_name)
        val courseView: TextView = itemView.findViewById(R.id.tv_course_name)
        val subjectView: TextView = itemView.findViewById(R.id.tv_subject_name)
        val tutorImageView: ImageView = itemView.findViewById(R.id.iv_tutor_dp)
        val tutorNameView: TextView = itemView.findViewById(R.id.tv_tutor_name)
        val videosView: TextView = itemView.findViewById(R.id.tv_num_videos)
        val filesView: TextView = itemView.findViewById(R.id.tv_num_files)
        val testsView: TextView = itemView.findViewById(R.id.tv_num_tests)

        /**
         * The listener is set once per holder rather than on every bind. This works because the
         * listener reads the holder's position at tap time.
         */
        init {
            itemView.setOnClickListener(BatchClickListener(this@BatchViewHolder, this@CourseBatchAdapter))
        }
    }

    /**
     * Receives the batch model of the tapped row.
     */
    interface OnBatchClickListener {
        fun onBatchClick(batch: CourseDetailModel.CourseDetailBatchModel)
    }
}
