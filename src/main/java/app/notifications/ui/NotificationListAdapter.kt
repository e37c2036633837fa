/*
 * Shows notification records in a RecyclerView, with an empty header row at the top for every list
 * type except RECEIVED. getItemCount and getItemViewType decide the rows, onCreateViewHolder
 * inflates one of two layouts, and onBindViewHolder sends normal rows to bindNormalViewHolder,
 * which maps a row position back to a list index. The adapter changes the caller's list in place
 * through clear and addNotifications, and each call refreshes every row. Row clicks pass the
 * record under the row to the OnNotificationClickListener.
 */
package app.notifications.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.DateUtils
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.nedstark.icsa.R

/**
 * Only the exact string RECEIVED drops the header; null, SENT, SCHEDULED and any other value get
 * one.
 */
class NotificationListAdapter(
    private val context: Context,
    private val notifications: ArrayList<NotificationResponseModel.NotificationData>,
    private val type: String? = null,
    private val notificationListListner: OnNotificationClickListener,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ids come from getItemViewType and are switched on when creating and binding holders;
     * they only need to differ.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_DEFAULT = 2
    }

    override fun getItemCount(): Int {
        // Every type other than RECEIVED adds one header row, so 5 notifications give 6 rows;
        // RECEIVED counts just the notifications.
        return when (type) {
            "RECEIVED" -> notifications.size
            "SENT", "SCHEDULED" -> notifications.size + 1
            else -> notifications.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For any type other than RECEIVED, position 0 is a header and one extra row is counted;
        // this must stay in step with getItemCount.
        return if (position == 0 && type != "RECEIVED") {
            VIEW_TYPE_DEFAULT
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Switches on the holder's own view type, so binding always matches the layout that was
        // inflated for it.
        when (holder.itemViewType) {
            VIEW_TYPE_NORMAL -> bindNormalViewHolder(holder, position)
            VIEW_TYPE_DEFAULT -> bindDefaultViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Passing parent with attachToRoot false gives the row its layout params from the RecyclerView
     * but leaves adding the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_panel, parent, false)
                return NormalViewHolder(view)
            }
            VIEW_TYPE_DEFAULT -> {
                val view2 = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_default, parent, false)
                return DefaultViewHolder(view2)
            }
        }
        throw IllegalArgumentException()
    }

    /**
     * For non-RECEIVED types the header row stays, so the count drops to 1, not 0.
     */
    fun clear() {
        notifications.clear()
        notifyDataSetChanged()
    }

    /**
     * New records are appended after the existing ones.
     */
    fun addNotifications(notifications: ArrayList<NotificationResponseModel.NotificationData>) {
        this.notifications.addAll(notifications)
        notifyDataSetChanged()
    }

    /**
     * Header rows show their inflated layout unchanged.
     */
    fun bindDefaultViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun bindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because only VIEW_TYPE_NORMAL rows reach here, and those are built as
        // NormalViewHolder. With a header, position 3 reads notifications[2]; for RECEIVED,
        // position 3 reads notifications[3].
        val postion = holder as NormalViewHolder
        // lists other than RECEIVED have a header row at position 0
        val data2 = if (this.type == "RECEIVED") this.notifications[position] else this.notifications[position - 1]

        // Every field sets its visibility in both branches because recycled holders keep the state
        // of the row they showed before.
        if (TextUtils.isEmpty(data2.type)) {
            postion.titleView.visibility = View.GONE
        } else {
            postion.titleView.text = data2.type
            postion.titleView.visibility = View.VISIBLE
        }

        if (data2.message!!.length > 0) {
            postion.detailView.text = data2.message
            postion.detailView.visibility = View.VISIBLE
        } else {
            postion.detailView.visibility = View.GONE
        }

        // The date string is parsed with the first format resource and rewritten with the second.
        // Without a date the time icon becomes INVISIBLE, so it still takes up its space.
        if (TextUtils.isEmpty(data2.notificationDate)) {
            postion.timeView.visibility = View.GONE
            postion.timeIcon.visibility = View.INVISIBLE
        } else {
            postion.timeView.text = DateUtils.formatDate(
                data2.notificationDate,
                context.getString(R.string.date_format_Z_gmt),
                context.getString(R.string.date_format_hour_minute_month_name)
            )
            postion.timeView.visibility = View.VISIBLE
            postion.timeIcon.visibility = View.VISIBLE
        }

        // A null URL and an empty URL both hide the icon; only a non-empty URL is loaded, with a
        // placeholder shown meanwhile.
        if (data2.imageUrl != null) {
            if (!TextUtils.isEmpty(data2.imageUrl)) {
                postion.iconView.visibility = View.VISIBLE
                ImageLoader.load(
                    postion.iconView,
                    data2.imageUrl,
                    R.drawable.notification_placeholder
                )
            } else {
                postion.iconView.visibility = View.GONE
            }
        } else {
            postion.iconView.visibility = View.GONE
        }

        // Only RECEIVED rows with isRead equal to 0 get the unread
        // background and icon.
        if (this.type == "RECEIVED" && data2.isRead != null && data2.isRead == 0) {
            postion.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.lightblue))
            ImageLoader.load(postion.logoView, data2.iconUrl, R.drawable.ic_notification_unread)
        } else {
            postion.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            ImageLoader.load(postion.logoView, data2.iconUrl, R.drawable.ic_notification_read)
        }

    }

    /**
     * Views are looked up once per holder. The click listener reads adapterPosition at click time,
     * so it follows the row after moves.
     */
    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById<View>(R.id.tv_title) as TextView
        val detailView: TextView = itemView.findViewById<View>(R.id.tv_detail) as TextView
        val timeView: TextView = itemView.findViewById<View>(R.id.tv_time_ago) as TextView
        val logoView: ImageView = itemView.findViewById<View>(R.id.iv_notification_logo) as ImageView
        val iconView: ImageView = itemView.findViewById<View>(R.id.iv_notification) as ImageView
        val timeIcon: ImageView = itemView.findViewById<View>(R.id.iv_time_ago) as ImageView

        init {
            itemView.setOnClickListener {
                // RecyclerView reports NO_POSITION while the row is being removed or a data change
                // is waiting for layout.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                // The click handler uses the same header offset as binding, so non-RECEIVED rows
                // subtract one.
                if (type == "RECEIVED") {
                    // The row is restyled as read on screen only; the record's isRead is left
                    // unchanged, so a later rebind styles the row from isRead again.
                    notificationListListner.onNotificationClick(notifications[adapterPosition])
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    logoView.setBackgroundResource(R.drawable.shape_circle_gray_no_outline)
                } else {
                    notificationListListner.onNotificationClick(notifications[adapterPosition - 1])
                }
            }
        }
    }

    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Receives the record shown at the clicked row.
     */
    interface OnNotificationClickListener {
        fun onNotificationClick(data: NotificationResponseModel.NotificationData)
    }

}
