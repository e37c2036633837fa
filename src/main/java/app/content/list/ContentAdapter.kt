/*
 * Shows a course's contents as a RecyclerView list, with one row layout each for folders, videos,
 * documents and tests. getItemViewType maps each item's type to a layout id, onCreateViewHolder
 * inflates that layout into the matching holder, and onBindViewHolder passes the item to the bind
 * method for its type, which fills that holder's views from the model. The adapter holds the list
 * it was given and changes it in place through clearContent and addContent, and both of them
 * redraw every row. Each holder wires click listeners when it is created. On a tap, a listener
 * reads the holder's current adapter position, looks the item up in the list and passes it to the
 * matching ContentListener method.
 */
package app.content.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.AppConstants
import app.deeplink2.DateUtils
import app.deeplink2.FileUtils
import app.deeplink2.ImageLoader

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.nedstark.icsa.R

/**
 * The list passed in is held by reference, not copied, so clearContent and addContent also change
 * the caller's list. isLockDisabled makes video, document and test rows ignore the item's locked
 * flag. hideAttempts stops bindTest from turning on the remaining-attempts text and the re-attempt
 * label for tests that have a set number of attempts. courseId is read only by buildAnalyticsMap.
 */
class ContentAdapter(context: Context, contentList: ArrayList<ContentBaseModel>, private var contentListener: ContentListener, private var isLockDisabled: Boolean = false, private var hideAttempts: Boolean = false, private var courseId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor's context and used by onCreateViewHolder for every row.
     */
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Used for DateUtils.formatDuration in bindVideo, while colour lookups use each row's own view
     * context.
     */
    private var context: Context = context
    /**
     * Every position lookup, in binding and in the click listeners, reads this same list, so its
     * order is the row order.
     */
    private var contentList: ArrayList<ContentBaseModel>? = contentList

    override fun getItemCount(): Int {
        // There are no header or footer rows, so adapter positions map one to one onto list
        // indexes.
        return contentList?.size!!
    }

    /**
     * The returned value is a layout resource id, or -1 for an unknown type. onCreateViewHolder
     * inflates it (-1 as the folder layout), so each type's view type and layout must stay the
     * same id.
     */
    override fun getItemViewType(position: Int): Int {
        val contentBaseModel = contentList!![position]

        return when (contentBaseModel.type) {
            AppConstants.ContentType.FOLDER.value -> R.layout.item_video_course_content_folder
            AppConstants.ContentType.VIDEO.value -> R.layout.item_video_course_content_video
            AppConstants.ContentType.DOCUMENT.value -> R.layout.item_video_course_content_doc
            AppConstants.ContentType.TEST.value -> R.layout.item_video_course_content_test
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contentBaseModel = contentList!![position]

        // Dispatches on the same type field that getItemViewType used, so the holder cast inside
        // each bind method matches the holder onCreateViewHolder built for that layout. A type
        // outside the four matches no branch here and leaves the folder row created for it
        // unbound.
        when (contentBaseModel.type) {
            AppConstants.ContentType.FOLDER.value -> {
                bindFolder(holder, contentBaseModel)
            }

            AppConstants.ContentType.VIDEO.value -> {
                bindVideo(holder, contentBaseModel)
            }

            AppConstants.ContentType.DOCUMENT.value -> {
                bindDocument(holder, contentBaseModel)
            }

            AppConstants.ContentType.TEST.value -> {
                bindTest(holder, contentBaseModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is not a layout, so unknown types fall back to the folder layout here and to
        // FolderViewHolder below. Layouts and holders must pair up, because each holder looks up
        // view ids from its own layout.
        val itemView = layoutInflater!!.inflate(if (viewType == -1) R.layout.item_video_course_content_folder else viewType, parent, false)
        return when (viewType) {
            R.layout.item_video_course_content_folder -> FolderViewHolder(itemView)
            R.layout.item_video_course_content_video -> VideoViewHolder(itemView)
            R.layout.item_video_course_content_doc -> DocumentViewHolder(itemView)
            R.layout.item_video_course_content_test -> TestViewHolder(itemView)
            else -> FolderViewHolder(itemView)
        }
    }

    fun clearContent() {
        // Because this is the caller's list object, clearing it empties that list too.
        // notifyDataSetChanged is needed so RecyclerView stops asking for positions that no longer
        // exist.
        contentList!!.clear()
        notifyDataSetChanged()
    }

    fun addContent(content: ArrayList<ContentBaseModel>) {
        // Appends after the existing items instead of replacing them, so adding the same items
        // twice shows them twice; to replace the contents, call clearContent first.
        // notifyDataSetChanged rebinds every row, not only the new ones.
        contentList!!.addAll(content)
        notifyDataSetChanged()
    }

    private fun bindFolder(holder: RecyclerView.ViewHolder, contentBaseModel: ContentBaseModel) {
        // The cast holds because onBindViewHolder calls this only for folder items, whose view
        // type produced a FolderViewHolder.
        val viewHolder = holder as FolderViewHolder

        viewHolder.folderName.text = contentBaseModel.name
        // Without a resource summary, the description line is hidden so that text from a recycled
        // row does not linger.
        if (contentBaseModel.contentFolderResourceModel == null) {
            viewHolder.folderDesc.visibility = View.GONE
        } else {
            // Builds the summary from whichever of the video, file and test counts are above zero,
            // with a comma before each part after the first. For 3 videos, 0 files and 2 tests,
            // the text is "3 Video(s), 2 test(s)".
            val desc = StringBuilder("")
            if (contentBaseModel.contentFolderResourceModel!!.videos > 0) {
                desc.append("${contentBaseModel.contentFolderResourceModel!!.videos} Video(s)")
            }
            if (contentBaseModel.contentFolderResourceModel!!.files > 0) {
                if (desc.isNotEmpty()) {
                    desc.append(", ${contentBaseModel.contentFolderResourceModel!!.files} file(s)")
                } else {
                    desc.append("${contentBaseModel.contentFolderResourceModel!!.files} file(s)")
                }
            }
            if (contentBaseModel.contentFolderResourceModel!!.tests > 0) {
                if (desc.isNotEmpty()) {
                    desc.append(", ${contentBaseModel.contentFolderResourceModel!!.tests} test(s)")
                } else {
                    desc.append("${contentBaseModel.contentFolderResourceModel!!.tests} test(s)")
                }
            }
            // When all three counts are zero the builder stays empty, and the line is hidden
            // rather than shown blank.
            if (desc.isNotEmpty()) {
                viewHolder.folderDesc.text = desc.toString()
                viewHolder.folderDesc.visibility = View.VISIBLE
            } else {
                viewHolder.folderDesc.visibility = View.GONE
            }
        }

        // A non-empty actionType shows the update badge. Its label and colour come from matching
        // actionType, ignoring case, against the ADD and DELETE statuses.
        if (!TextUtils.isEmpty(contentBaseModel.actionType)) {
            viewHolder.updateStatus.visibility = View.VISIBLE
            when {
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.ADD.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "+ ADD"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.DELETE.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "- DELETE"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            // Hidden explicitly so that a recycled row which had a badge does not keep it.
            viewHolder.updateStatus.visibility = View.GONE
        }
    }

    /**
     * Fills a video row: thumbnail, title, duration, lock and play icons, update badge, viewing
     * limits and watch progress. Holders are reused across items, so the limit and progress views
     * are reset to hidden, and the row's alpha to full, before they are set again.
     */
    @SuppressLint("SetTextI18n")
    private fun bindVideo(holder: RecyclerView.ViewHolder, contentBaseModel: ContentBaseModel) {
        val viewHolder = holder as VideoViewHolder

        ImageLoader.loadImage(viewHolder.thumbnail, contentBaseModel.thumbnailUrl, R.drawable.course_placeholder)
        viewHolder.title.text = contentBaseModel.name
        if (!TextUtils.isEmpty(contentBaseModel.duration)) {
            viewHolder.duration.text = DateUtils.formatDuration(contentBaseModel.duration, context)
        }
        // Exactly one of the lock and play icons is shown. When isLockDisabled is set, every video
        // shows the play icon whatever its locked flag.
        if (!isLockDisabled && contentBaseModel.locked == AppConstants.YesNo.YES.value) {
            viewHolder.lockIcon.visibility = View.VISIBLE
            viewHolder.playIcon.visibility = View.GONE
        } else {
            viewHolder.lockIcon.visibility = View.GONE
            viewHolder.playIcon.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(contentBaseModel.actionType)) {
            viewHolder.updateStatus.visibility = View.VISIBLE
            when {
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.ADD.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "+ ADD"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.DELETE.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "- DELETE"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            viewHolder.updateStatus.visibility = View.GONE
        }

        // isLockedForStudent is a separate flag with its own icon, and isLockDisabled does not
        // affect it.
        if (contentBaseModel.isLockedForStudent == AppConstants.YesNo.YES.value) {
            viewHolder.studentLockIcon.visibility = View.VISIBLE
        } else {
            viewHolder.studentLockIcon.visibility = View.GONE
        }

        // Reset before the checks below, since each check only turns its own views on; otherwise
        // views from a previously bound item would stay visible.
        viewHolder.viewsRemainingLayout.visibility = View.GONE
        viewHolder.durationRemainingLayout.visibility = View.GONE
        viewHolder.threshold.visibility = View.GONE
        viewHolder.viewProgress.visibility = View.GONE
        holder.itemView.alpha = 1F

        // A threshold text replaces the views-remaining and duration-remaining lines, because only
        // one of the two branches runs.
        if (!TextUtils.isEmpty(contentBaseModel.thresholdText)) {
            viewHolder.threshold.visibility = View.VISIBLE
            viewHolder.threshold.text = contentBaseModel.thresholdText
            if (!TextUtils.isEmpty(contentBaseModel.thresholdColor)) {
                try {
                    // The row is dimmed to 75% opacity only when a threshold colour is given as
                    // well. Color.parseColor throws IllegalArgumentException for a string it
                    // cannot parse, and the catch keeps that from failing the bind.
                    holder.itemView.alpha = 0.75F
                    viewHolder.threshold.setTextColor(Color.parseColor(contentBaseModel.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Both the limit and its display text must be present. A null or -1 videoMaxCount
            // keeps the views-remaining line hidden even when videoCountKey has text.
            if (contentBaseModel.videoMaxCount != null && contentBaseModel.videoMaxCount != -1 && !TextUtils.isEmpty(contentBaseModel.videoCountKey)) {
                viewHolder.viewsRemainingLayout.visibility = View.VISIBLE
                viewHolder.viewsRemaining.text = contentBaseModel.videoCountKey
                try {
                    // A missing or malformed colour string makes parseColor throw, and the text
                    // then falls back to a fixed colour.
                    viewHolder.viewsRemaining.setTextColor(Color.parseColor(contentBaseModel.videoCountColor))
                } catch (e: Exception) {
                    viewHolder.viewsRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
            // The duration limit follows the same rule. videoMaxDuration is a Long, so the value
            // compared against is -1L.
            if (contentBaseModel.videoMaxDuration != null && contentBaseModel.videoMaxDuration != -1L && !TextUtils.isEmpty(contentBaseModel.videoDurationKey)) {
                viewHolder.durationRemainingLayout.visibility = View.VISIBLE
                viewHolder.durationRemaining.text = contentBaseModel.videoDurationKey
                try {
                    viewHolder.durationRemaining.setTextColor(Color.parseColor(contentBaseModel.videoDurationColor))
                } catch (e: Exception) {
                    viewHolder.durationRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }

        // Progress shows only when the saved position lies strictly inside the video. lastSeek
        // must be at least 1 and below the duration converted by DateUtils.durationToMillis, so a
        // position of zero, or at or past the end, leaves the bar hidden.
        val lastSeek = contentBaseModel.lastSeek
        if (lastSeek != null) {
            val duration = DateUtils.durationToMillis(contentBaseModel.duration)
            // A duration of 0 gives an empty range, which also keeps the division below from
            // dividing by zero.
            if (lastSeek in 1 until duration) {
                viewHolder.viewProgress.visibility = View.VISIBLE
                // This is the percent watched, rounded down. A lastSeek of 90000 in a duration of
                // 600000 gives 0.15 × 100 = 15.
                viewHolder.viewProgress.progress = ((lastSeek.toFloat() / duration) * 100).toInt()
            }
        }
    }

    /**
     * Fills a document row. Unlike a video row, it has no play icon and no limit or progress
     * views.
     */
    private fun bindDocument(holder: RecyclerView.ViewHolder, contentBaseModel: ContentBaseModel) {
        val viewHolder = holder as DocumentViewHolder

        viewHolder.docName.text = contentBaseModel.name

        // Image-format documents load the file itself, cropped to fill the thumbnail. Other
        // formats show a per-format icon centred inside it. The scale type is set in both branches
        // because a recycled holder may carry the other one.
        if (FileUtils.isImageFormat(contentBaseModel.format)) {
            viewHolder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadImage(viewHolder.thumbnail, contentBaseModel.url, R.drawable.course_placeholder)
        } else {
            viewHolder.thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
            viewHolder.thumbnail.setImageResource(FileUtils.getFormatIcon(contentBaseModel.format))
        }
        // Same lock rule as for videos, but only the lock icon is toggled here.
        if (!isLockDisabled && contentBaseModel.locked == AppConstants.YesNo.YES.value) {
            viewHolder.lockIcon.visibility = View.VISIBLE
        } else {
            viewHolder.lockIcon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(contentBaseModel.actionType)) {
            viewHolder.updateStatus.visibility = View.VISIBLE
            when {
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.ADD.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "+ ADD"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.DELETE.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "- DELETE"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            viewHolder.updateStatus.visibility = View.GONE
        }

        if (contentBaseModel.isLockedForStudent == AppConstants.YesNo.YES.value) {
            viewHolder.studentLockIcon.visibility = View.VISIBLE
        } else {
            viewHolder.studentLockIcon.visibility = View.GONE
        }
    }

    /**
     * Fills a test row: lock icon, name, attempt texts, marks and update badge. The attempts block
     * runs first and the marks block after it. The marks block sets the visibility of
     * totalAttempts again, so its final state depends on whether scoredMarks is set.
     */
    private fun bindTest(holder: RecyclerView.ViewHolder, contentBaseModel: ContentBaseModel) {
        val viewHolder = holder as TestViewHolder

        if (!isLockDisabled && contentBaseModel.locked == AppConstants.YesNo.YES.value) {
            viewHolder.lockIcon.visibility = View.VISIBLE
        } else {
            viewHolder.lockIcon.visibility = View.GONE
        }
        viewHolder.testName.text = contentBaseModel.name

        // -1 total attempts means unlimited attempts
        if (contentBaseModel.totalAttempts == -1) {
            viewHolder.attemptsRemaining.visibility = View.GONE
            // With unlimited attempts, a test with no score shows the unlimited note, and a test
            // with a score offers a re-attempt instead.
            if (contentBaseModel.scoredMarks == null) {
                viewHolder.totalAttempts.text = "*Unlimited attempts"
                viewHolder.totalAttempts.visibility = View.VISIBLE
                viewHolder.reAttempt.visibility = View.GONE
            } else {
                viewHolder.totalAttempts.visibility = View.GONE
                viewHolder.reAttempt.visibility = View.VISIBLE
            }
        } else {
            // The remaining count shows only after at least one attempt has been used, that is,
            // when fewer remain than are allowed. For 3 allowed and 1 remaining the text is "* 1
            // attempt(s) remaining"; with 3 remaining it stays hidden.
            if (contentBaseModel.numberOfAttemptsRemaining < contentBaseModel.totalAttempts) {
                if (!this.hideAttempts) {
                    viewHolder.attemptsRemaining.visibility = View.VISIBLE
                    viewHolder.attemptsRemaining.text = String.format("* %d attempt(s) remaining", contentBaseModel.numberOfAttemptsRemaining)
                }
            } else {
                viewHolder.attemptsRemaining.visibility = View.GONE
            }

            // Re-attempt appears only after a first attempt and while some attempts remain. For 3
            // allowed, it shows with 1 or 2 remaining but not with 0 or 3.
            if (contentBaseModel.numberOfAttemptsRemaining > 0 && contentBaseModel.numberOfAttemptsRemaining < contentBaseModel.totalAttempts) {
                if (!this.hideAttempts) {
                    viewHolder.reAttempt.visibility = View.VISIBLE
                }
            } else {
                viewHolder.reAttempt.visibility = View.GONE
            }
        }

        // A score replaces the allowed-attempts line with a marks line. %.0f prints whole numbers,
        // so 42.6 out of 50 shows as "43" and "/50".
        if (contentBaseModel.scoredMarks != null) {
            viewHolder.marksLayout.visibility = View.VISIBLE
            viewHolder.totalAttempts.visibility = View.GONE
            viewHolder.scoredMarks.text = String.format("%.0f", contentBaseModel.scoredMarks)
            viewHolder.maxMarks.text = String.format("/%.0f", contentBaseModel.maxMarks)
        } else {
            viewHolder.marksLayout.visibility = View.GONE
            viewHolder.totalAttempts.visibility = View.VISIBLE
            // This check treats any negative totalAttempts as unlimited. A total of 5 reads "* 5
            // attempt(s) allowed".
            if (contentBaseModel.totalAttempts < 0) {
                viewHolder.totalAttempts.text = "*Unlimited attempts"
            } else {
                viewHolder.totalAttempts.text = String.format("* %d attempt(s) allowed", contentBaseModel.totalAttempts)
            }
        }

        if (!TextUtils.isEmpty(contentBaseModel.actionType)) {
            viewHolder.updateStatus.visibility = View.VISIBLE
            when {
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.ADD.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "+ ADD"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_add))
                }
                contentBaseModel.actionType.equals(AppConstants.UpdateStatus.DELETE.updateStatus, true) -> {
                    viewHolder.updateStatus.text = "- DELETE"
                    viewHolder.updateStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.update_status_delete))
                }
            }
        } else {
            viewHolder.updateStatus.visibility = View.GONE
        }

        // Only isLockedForStudent drives this icon, as on video and document rows.
        if (contentBaseModel.isLockedForStudent == AppConstants.YesNo.YES.value) {
            viewHolder.studentLockIcon.visibility = View.VISIBLE
        } else {
            viewHolder.studentLockIcon.visibility = View.GONE
        }
    }

    /**
     * Collects the course id, content id, name and a readable type label for an item. The name is
     * asserted non-null, so an item without a name throws, and an unknown type adds no contentType
     * entry.
     */
    private fun buildAnalyticsMap(contentBaseModel: ContentBaseModel): HashMap<String, Any> {
        val analytics = HashMap<String, Any>()
        analytics["courseId"] = courseId
        analytics["contentId"] = contentBaseModel.id
        analytics["contentName"] = contentBaseModel.name!!

        when (contentBaseModel.type) {
            AppConstants.ContentType.FOLDER.value -> analytics["contentType"] = "Folder"
            AppConstants.ContentType.VIDEO.value -> analytics["contentType"] = "Video"
            AppConstants.ContentType.DOCUMENT.value -> analytics["contentType"] = "Document"
            AppConstants.ContentType.TEST.value -> analytics["contentType"] = "Test"
        }

        return analytics
    }

    /**
     * Hears a tap on a row, by the row's type.
     */
    interface ContentListener {
        /**
         * Called for a tap on a folder row. It is also called for a row of unknown type, since
         * such rows get a folder holder.
         */
        fun openContent(item: ContentBaseModel)
        /**
         * Called for a tap on a video row or on its thumbnail.
         */
        fun openContentItem(item: ContentBaseModel)
        /**
         * Called for a tap anywhere on a document row.
         */
        fun openFile(item: ContentBaseModel)
        /**
         * openTest is false for a tap on the row and true for a tap on the re-attempt label.
         */
        fun openTestContent(item: ContentBaseModel, openTest: Boolean)
    }

    /**
     * Tapping anywhere on a folder row opens the folder.
     */
    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val folderName: TextView = itemView.findViewById(R.id.tv_folder_name)
        val folderDesc: TextView = itemView.findViewById(R.id.tv_folder_desc)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)

        init {
            itemView.setOnClickListener(ContentActionClickListener(this))
        }
    }

    /**
     * Holds every view that bindVideo sets. The limit, threshold and progress views are hidden
     * again at the start of each bind.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val duration: TextView = itemView.findViewById(R.id.tv_duration)
        val studentLockIcon: ImageView = itemView.findViewById(R.id.iv_student_locked)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_locked)
        val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)

        /**
         * The views-remaining and duration-remaining lines, shown only when there is no threshold
         * text.
         */
        val viewsRemainingLayout: LinearLayout = itemView.findViewById(R.id.ll_views_remaining)
        val viewsRemaining: TextView = itemView.findViewById(R.id.tv_views_remaining)
        val durationRemainingLayout: LinearLayout = itemView.findViewById(R.id.ll_duration_remaining)
        val durationRemaining: TextView = itemView.findViewById(R.id.tv_duration_remaining)
        val threshold: TextView = itemView.findViewById(R.id.tv_threshold)

        /**
         * Set to the whole-number percent of the video already watched, taken from lastSeek.
         */
        val viewProgress: ProgressBar = itemView.findViewById(R.id.pb_view_progress)

        /**
         * On video rows, the thumbnail and a tap anywhere else on the row play the video.
         */
        init {
            thumbnail.setOnClickListener(ContentItemClickListener(this))
            itemView.setOnClickListener(ContentItemClickListener(this))
        }
    }

    /**
     * Holds every view that bindTest sets. totalAttempts and reAttempt are shown or hidden in both
     * its attempts block and its marks block.
     */
    inner class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testName: TextView = itemView.findViewById(R.id.tv_test_name)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_locked)
        val marksLayout: View = itemView.findViewById(R.id.ll_marks)
        val scoredMarks: TextView = itemView.findViewById(R.id.tv_scored_marks)
        val maxMarks: TextView = itemView.findViewById(R.id.tv_max_marks)
        val totalAttempts: TextView = itemView.findViewById(R.id.tv_total_attempts)
        val reAttempt: TextView = itemView.findViewById(R.id.tv_re_attempt)
        val attemptsRemaining: TextView = itemView.findViewById(R.id.tv_num_attempts_rem)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        val studentLockIcon: ImageView = itemView.findViewById(R.id.iv_student_locked)

        /**
         * Tapping a test row opens the test, or its stats once attempted. The re-attempt label
         * opens the test again.
         */
        init {
            itemView.setOnClickListener(ContentTestClickListener(this))
            // The label has its own listener, so its taps reach openTestContent with true instead
            // of the row's false.
            reAttempt.setOnClickListener(ContentReattemptClickListener(this))
        }
    }

    /**
     * Holds the views that bindDocument fills. A tap anywhere on the row goes to openFile.
     */
    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val docName: TextView = itemView.findViewById(R.id.tv_doc_name)
        val lockIcon: ImageView = itemView.findViewById(R.id.iv_locked)
        val updateStatus: TextView = itemView.findViewById(R.id.tv_update_status)
        val studentLockIcon: ImageView = itemView.findViewById(R.id.iv_student_locked)

        init {
            itemView.setOnClickListener(OpenContentClickListener(this))
        }
    }

    /**
     * Reads the holder's adapterPosition at tap time, not at creation, so the item looked up
     * matches what the row shows after recycling or list changes.
     */
    inner class ContentActionClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {

        override fun onClick(v: View?) {
            val position = viewHolder.adapterPosition
            val contentBaseModel = contentList!![position]
            contentListener.openContent(contentBaseModel)
        }
    }

    /**
     * Uses the same position lookup and sends the item to openContentItem. Video rows attach this
     * listener twice, to the thumbnail and to the row.
     */
    inner class ContentItemClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {

        override fun onClick(v: View?) {
            val position = viewHolder.adapterPosition
            val contentBaseModel = contentList!![position]
            contentListener.openContentItem(contentBaseModel)
        }
    }

    /**
     * Uses the same position lookup and sends the document item to openFile.
     */
    inner class OpenContentClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {

        override fun onClick(v: View?) {
            val position = viewHolder.adapterPosition
            val contentBaseModel = contentList!![position]
            contentListener.openFile(contentBaseModel)
        }
    }

    /**
     * Uses the same position lookup and calls openTestContent with false, the value for a plain
     * row tap.
     */
    inner class ContentTestClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {

        override fun onClick(v: View?) {
            val position = viewHolder.adapterPosition
            val contentBaseModel = contentList!![position]
            contentListener.openTestContent(contentBaseModel, false)
        }
    }

    /**
     * Uses the same position lookup and calls openTestContent with true, which only taps on the
     * re-attempt label send.
     */
    inner class ContentReattemptClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {

        override fun onClick(v: View?) {
            val position = viewHolder.adapterPosition
            val contentBaseModel = contentList!![position]
            contentListener.openTestContent(contentBaseModel, true)
        }
    }
}
