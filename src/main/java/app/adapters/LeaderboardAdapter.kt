/*
 * Binds leaderboard entries to rows that show name, avatar, marks, accuracy, time taken and rank.
 * Each optional part is hidden when its value is missing. The entry list is held by reference and
 * changed in place by addItems and clearItems, and each of these redraws the whole list. Because
 * holders are recycled, every visible bind sets each optional view's visibility in both branches,
 * so no earlier row's state leaks through.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.DateUtils
import app.deeplink2.ErrorLogger
import app.deeplink2.ImageLoader
import app.deeplink2.StringUtils
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.nedstark.icsa.R
import com.github.siyamed.shapeimageview.CircularImageView

/**
 * The passed list is not copied, so addItems and clearItems also change the caller's list.
 */
class LeaderboardAdapter(
    private var mContext: Context,
    private var mLeaderboards: ArrayList<Leaderboard>
) : RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {
    fun addItems(leaderboards: ArrayList<Leaderboard>) {
        mLeaderboards.addAll(leaderboards)
        notifyDataSetChanged()
    }

    fun clearItems() {
        mLeaderboards.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val leaderboard = mLeaderboards[position]
        // An entry with an empty or null name and rank -1 is treated as a placeholder. Its row is
        // hidden but still counts in getItemCount.
        if (TextUtils.isEmpty(leaderboard.name) && leaderboard.rank == -1) {
            holder.itemView.visibility = View.GONE
        } else {
            // Reset to visible, since the holder may last have shown a placeholder.
            holder.itemView.visibility = View.VISIBLE
            holder.nameView.text = leaderboard.name
            ImageLoader.loadImage(
                holder.avatarView,
                leaderboard.imageUrl,
                leaderboard.name
            )
            if (leaderboard.scoredMarks != null) {
                holder.marksView.visibility = View.VISIBLE
                // The leading space separates the value from the star drawable placed on its left.
                holder.marksView.text = " " + leaderboard.scoredMarks
                holder.marksView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_star_outline_colour_secondary,
                    0,
                    0,
                    0
                )
            } else {
                holder.marksView.visibility = View.GONE
            }
            if (leaderboard.accuracy != null) {
                holder.percentileView.visibility = View.VISIBLE
                // Example: an accuracy of 87.5 displays as " 87.5 %" beside the percentile icon.
                holder.percentileView.text = " " + leaderboard.accuracy + " " + "%"
                holder.percentileView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_percentile,
                    0,
                    0,
                    0
                )
            } else {
                holder.percentileView.visibility = View.GONE
            }
            // The duration is formatted by DateUtils.formatDuration with the adapter's context and
            // shown after two spaces beside a clock icon. An empty duration hides the view.
            if (StringUtils.isTextNotEmpty(leaderboard.duration)) {
                holder.timeTakenView.visibility = View.VISIBLE
                holder.timeTakenView.text =
                    "  " + DateUtils.formatDuration(leaderboard.duration, mContext)
                holder.timeTakenView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_clock_time_colorsecondarytext_small,
                    0,
                    0,
                    0
                )
            } else {
                holder.timeTakenView.visibility = View.GONE
            }
            // Rank -1 means no rank and hides both rank views. Ranks 1 to 3 show their own icon
            // instead of text, and any other rank shows text, so rank 7 becomes #7.
            if (leaderboard.rank != -1) {
                when (leaderboard.rank) {
                    1 -> {
                        holder.hrankView.visibility = View.GONE
                        holder.rankIconView.visibility = View.VISIBLE
                        holder.rankIconView.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_leaderboard_first,
                                holder.rankIconView.context
                            )
                        )
                    }
                    2 -> {
                        holder.hrankView.visibility = View.GONE
                        holder.rankIconView.visibility = View.VISIBLE
                        holder.rankIconView.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_leaderboard_second,
                                holder.rankIconView.context
                            )
                        )
                    }
                    3 -> {
                        holder.hrankView.visibility = View.GONE
                        holder.rankIconView.visibility = View.VISIBLE
                        holder.rankIconView.setImageDrawable(
                            ErrorLogger.getDrawable(
                                R.drawable.ic_leaderboard_third,
                                holder.rankIconView.context
                            )
                        )
                    }
                    else -> {
                        holder.rankIconView.visibility = View.GONE
                        holder.hrankView.visibility = View.VISIBLE
                        holder.hrankView.text = "#" + leaderboard.rank
                    }
                }
            } else {
                holder.rankIconView.visibility = View.GONE
                holder.hrankView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mLeaderboards.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeaderboardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_student_stats_leaderboard, parent, false)
        return LeaderboardViewHolder(view)
    }

    /**
     * Every id must exist in the item layout. Each lookup is stored in a non-null property, so a
     * missing view fails when the holder is created.
     */
    class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_student_name)
        val percentileView: TextView = itemView.findViewById(R.id.tv_percentile)
        val avatarView: CircularImageView = itemView.findViewById(R.id.iv_student_image)
        val marksView: TextView = itemView.findViewById(R.id.tv_marks)
        val timeTakenView: TextView = itemView.findViewById(R.id.tv_time_taken)
        val hrankView: TextView = itemView.findViewById(R.id.tv_hrank)
        val rankIconView: ImageView = itemView.findViewById(R.id.iv_rank)
    }
}
