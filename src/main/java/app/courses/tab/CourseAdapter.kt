/*
 * Binds a list of course models into cards in a RecyclerView, showing the thumbnail, title,
 * description, price with an optional discount, and labels chosen from purchase, revocation and
 * publication state. CourseViewHolder looks up each view once, and every bind first hides the
 * optional sections so a recycled row keeps nothing from the course it showed before. Taps go
 * through CourseItemClickListener and CourseActionClickListener, which both call back into the
 * public clickListener. addCourses and clearCourses change the backing list and then rebind every
 * row.
 */
package app.courses.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.AppConstants
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.nedstark.icsa.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * courseList is the caller's own ArrayList, so addCourses and clearCourses also change the list
 * the caller passed in.
 */
class CourseAdapter(
    val context: Context,
    private var courseList: ArrayList<CourseBaseModel>,
    val clickListener: CourseClickListener
) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds a reference to the same list object as courseList, not a copy, so it sees every add
     * and clear.
     */
    private val displayedCourses = courseList;

    /**
     * Appends to the end and redraws every row, because no item range is reported.
     */
    fun addCourses(courses: ArrayList<CourseBaseModel>) {
        this.courseList.addAll(courses)
        notifyDataSetChanged()
    }

    fun clearCourses() {
        courseList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = courseList.size

    /**
     * Ordering matters: the reset block runs before the purchase branches, and the
     * revoked/unpublished block runs last, so it can override what the purchase branches made
     * visible.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val currentCourse = courseList[position]

        // R.drawable.course_placeholder is passed as the fallback image for the thumbnail.
        ImageLoader.loadImage(holder.thumbnail, currentCourse.thumbnail, R.drawable.course_placeholder)

        // Only courses flagged 1 get the web card and its click listener; the other rows hide the
        // card.
        if (currentCourse.isAvailableOnWeb == 1) {
            holder.cardView.visibility = View.VISIBLE

            holder.cardView.setOnClickListener(
                CourseItemClickListener(
                    this,
                    currentCourse
                )
            )
        } else {
            holder.cardView.visibility = View.GONE
        }
        // Recycled holders keep their earlier visibility, so each optional section starts hidden
        // and only the branches below turn it back on.
        holder.apply {
            freeContentLayout.visibility = View.GONE
            priceDetailsLayout.visibility = View.GONE
            purchased.visibility = View.GONE
            courseEndCautionLayout.visibility = View.GONE
            priceFromWeb.visibility = View.GONE
            leftLabelLayout.visibility = View.GONE
        }
        holder.title.text = currentCourse.name
        // With no description the text is emptied, so nothing from the course last shown remains.
        if (currentCourse.courseDescription != null && !TextUtils.isEmpty(currentCourse.courseDescription))
            holder.description.text =
                currentCourse.courseDescription.plus("\n")
        else
            holder.description.text = ""
        holder.newLabel.visibility =
            if (currentCourse.isNew == AppConstants.YesNo.YES.value) VISIBLE else GONE
        // For example, freeResources 3 gives "3 Free Content inside".
        holder.freeContent.text =
            String.format("%d Free Content inside", currentCourse.freeResources)
        // "%.0f" rounds to whole units, so price 499.6 shows as 500 after the rupee_symbol string.
        holder.price.text =
            context.getString(R.string.rupee_symbol).plus(" ").plus(String.format("%.0f", currentCourse.price)).plus("/-")
        if (currentCourse.discount == 0.0.toFloat()) {
            holder.discountPrice.visibility = GONE
            holder.discount.visibility = GONE
            // Strike-through is set and then cleared, leaving the price unstruck
            holder.price.paintFlags =
                (holder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            holder.price.paintFlags =
                (holder.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        } else {
            // With a discount, the full price stays on screen struck through, and the reduced
            // price and percentage appear beside it.
            holder.discountPrice.visibility = VISIBLE
            holder.discount.visibility = VISIBLE
            holder.price.paintFlags =
                (holder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        }
        // For example, price 500 and discount 100 give the symbol followed by "400/-".
        holder.discountPrice.text =
            context.getString(R.string.rupee_symbol).plus(" ").plus(String.format("%.0f", currentCourse.price - currentCourse.discount)).plus("/-")
        // discount is taken as an absolute amount, not a percentage: 100 off 500 is (100/500)*100,
        // shown as "20.0% OFF".
        holder.discount.text =
            String.format("%.1f", (currentCourse.discount / currentCourse.price) * 100).plus("% OFF")
        // -1 skips the whole purchase-state section, so only the reset state and the
        // revoked/unpublished block apply.
        if (currentCourse.isPurchased != -1) {
            if (currentCourse.isPurchased == AppConstants.YesNo.NO.value) {
                // For unbought courses, the price details show unless the course is reselling
                // (isReselling not -1) and global (isGlobal 1); in that case the purchased text
                // becomes a price-breakup prompt.
                if (currentCourse.isReselling == -1 || currentCourse.isGlobal != 1) {
                    holder.priceDetailsLayout.visibility = VISIBLE
                } else {
                    holder.purchased.text = "View Price Breakup >"
                    holder.purchased.visibility = VISIBLE
                }
                if (currentCourse.freeResources == 0)
                    holder.freeContentLayout.visibility = GONE
                else
                    holder.freeContentLayout.visibility = VISIBLE
            } else if (currentCourse.isPurchased == AppConstants.YesNo.YES.value) {
                holder.purchased.visibility = VISIBLE
                holder.purchased.text = "Start Learning"
                // A caution appears only for purchased, non-lifetime courses with a non-empty
                // expiry. expiresAt must match the date_format_Z_gmt pattern, or parse throws
                // ParseException.
                if (currentCourse.isLifetime == AppConstants.YesNo.NO.value && !TextUtils.isEmpty(
                        currentCourse.expiresAt
                    )
                ) {
                    // The expiry is parsed with one pattern and shown with a second,
                    // day/month/year pattern, both using Locale.ENGLISH so the result does not
                    // depend on the device locale.
                    val simpleDateFormat = SimpleDateFormat(
                        holder.itemView.context.getString(R.string.date_format_Z_gmt),
                        Locale.ENGLISH
                    )
                    val date = simpleDateFormat.parse(currentCourse.expiresAt)
                    val simpleDateFormat2 = SimpleDateFormat(
                        holder.itemView.context.getString(R.string.date_format_day_month_year_slash),
                        Locale.ENGLISH
                    )
                    holder.courseEndCautionLayout.visibility = VISIBLE
                    holder.courseEndCaution.text = "Your course is ending on ${
                        simpleDateFormat2.format(date)
                    }. Finish soon."
                }
            }
        }
        // A revoked course with an expiry forces price details on and hides the purchased text,
        // whatever the purchase branch set.
        if (currentCourse.isRevoked == AppConstants.YesNo.YES.value
            && !TextUtils.isEmpty(currentCourse.expiresAt)
        ) {
            holder.priceDetailsLayout.visibility = VISIBLE
            holder.purchased.visibility = GONE
            val simpleDateFormat =
                SimpleDateFormat(
                    holder.itemView.context.getString(R.string.date_format_Z_gmt),
                    Locale.ENGLISH
                )
            val date = simpleDateFormat.parse(currentCourse.expiresAt)
            holder.leftLabelLayout.visibility = VISIBLE
            // An expiry already in the past gets the "Expired" style; otherwise the label counts
            // down using the drawable background.
            if (date.time < System.currentTimeMillis()) {
                holder.leftLabel.setBackgroundColor(Color.parseColor("#656464"))
                holder.leftLabelTriangle.setColorFilter(Color.parseColor("#464646"))
                holder.leftLabel.text = "Expired"
            } else {
                holder.leftLabel.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_left_label_expiring
                )
                holder.leftLabelTriangle.setColorFilter(Color.parseColor("#B30000"))
                // The clock is read a second time here, so a moment that has just passed can make
                // msDiff negative; the label is then hidden.
                val msDiff: Long = date.time - System.currentTimeMillis()
                if (msDiff >= 0) {
                    // toDays truncates: 36 hours left gives 1 ("Expiring in 1 days"), and 20 hours
                    // gives 0 ("Expiring today").
                    val daysDiff = TimeUnit.MILLISECONDS.toDays(msDiff)
                    when {
                        daysDiff > 0 -> {
                            holder.leftLabel.text = "Expiring in $daysDiff days"
                        }
                        daysDiff == 0L -> {
                            holder.leftLabel.text = "Expiring today"
                        }
                        else -> {
                            holder.leftLabelLayout.visibility = GONE
                        }
                    }
                } else {
                    holder.leftLabelLayout.visibility = GONE
                }
            }
        } else if (currentCourse.isRevoked == AppConstants.YesNo.NO.value
            && currentCourse.isPublished == AppConstants.YesNo.NO.value
        ) {
            // A course that is not revoked but unpublished hides both purchase texts and shows the
            // UNPUBLISHED label and priceFromWeb.
            holder.purchased.visibility = GONE
            holder.priceDetailsLayout.visibility = GONE
            holder.leftLabel.text = "UNPUBLISHED"
            holder.leftLabel.setBackgroundColor(Color.parseColor("#FF4058"))
            holder.leftLabelTriangle.setColorFilter(Color.parseColor("#B30000"))
            holder.leftLabelLayout.visibility = VISIBLE
            holder.priceFromWeb.visibility = VISIBLE
        } else {
            // Every other course hides the left label, which clears any label left from a recycled
            // row.
            holder.leftLabelLayout.visibility = GONE
        }
        // This listener is set on every bind, so it always refers to the course now in this row.
        holder.mainLayout.setOnClickListener(CourseActionClickListener(this, currentCourse))

    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = inflater.inflate(R.layout.item_video_store_course, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     * R.layout.item_video_store_course must contain each of these ids.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val newLabel: TextView = itemView.findViewById(R.id.tv_new)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val discountPrice: TextView = itemView.findViewById(R.id.tv_disc_price)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val priceFromWeb: TextView = itemView.findViewById(R.id.tv_price_from_web)
        val discount: TextView = itemView.findViewById(R.id.tv_discount)
        val freeContentLayout: View = itemView.findViewById(R.id.ll_free_content)
        val freeContent: TextView = itemView.findViewById(R.id.tv_free_content)
        val purchased: TextView = itemView.findViewById(R.id.tv_purchased)
        val priceDetailsLayout: View = itemView.findViewById(R.id.ll_price_details)
        val courseEndCautionLayout: LinearLayout = itemView.findViewById(R.id.ll_course_end_caution)
        val courseEndCaution: TextView = itemView.findViewById(R.id.tv_course_end_caution)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabel: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val cardView: CardView = itemView.findViewById(R.id.cv_course_web)
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.rv_main)
    }

    /**
     * onCourseClicked is called from the web card, and onCourseActionClicked from the row's main
     * layout.
     */
    interface CourseClickListener {
        fun onCourseClicked(course: CourseBaseModel)
        fun onCourseActionClicked(course: CourseBaseModel)

    }

}
