/*
 * Shows one course's overview screen and turns the presenter's overview model into visible
 * sections: cover, sharing, status strip, description, resource counts, faculty, pricing, payment
 * summary, alert and chat. The host activity must implement OverviewListener, which the fragment
 * checks in onAttach and calls as data arrives or the user acts. onCreateView binds views, injects
 * the presenter and attaches to it; onPermissionsGranted asks the presenter for the overview; the
 * presenter answers through showOverview or showErrorMessage. Click handlers receive the fragment,
 * and sometimes the overview model, and reach private state through the companion accessors.
 * Permission results re-trigger the chat or receipt click that needed them.
 */
package app.courseoverview.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.batch.resellpermission.ReceiptsAdapter
import app.deeplink2.ApiEnums
import app.deeplink2.AppConstants
import app.deeplink2.DateUtils
import app.deeplink2.ErrorLogger
import app.deeplink2.ImageLoader
import butterknife.ButterKnife
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.PriceBreakupModel
import co.valmera.app.data.model.videostore.overview.ResalePricingModel
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.nedstark.icsa.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.fragment_online_overview.*
import javax.inject.Inject

/**
 * Acts as the OverviewView for OverviewPresenter and only draws what it is given. The exception is
 * the payment result, which it passes back to the presenter.
 */
class OnlineOverviewFragment : BaseFragment(), OverviewView {

    /**
     * Injected in setupViews; onPermissionsGranted checks isInitialized because it may run before
     * injection.
     */
    @Inject
    lateinit var presenter: OverviewPresenter<OverviewView>

    /**
     * Set in onAttach from the host context and cleared nowhere in this class; initViews and the
     * Buy-now path dereference it with !!.
     */
    private var listener: OverviewListener? = null
    /**
     * Holds whichever bottom sheet was built last; each of the three show*Sheet methods replaces
     * it with a new dialog.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Set only when the course has a non-empty share URL; shareCourse does nothing while it is
     * null or empty.
     */
    private var shareUrl: String? = null
    /**
     * Stays -1 until initViews reads the argument; it is sent to fetchOverview and purchaseCourse,
     * and is internal so the companion accessor can read it.
     */
    internal var courseId: Int = -1
    /**
     * Passed to the first fetchOverview and then cleared, so every later fetch from this instance
     * sends false.
     */
    private var firstLoad: Boolean = true

    companion object {
        /**
         * Arguments must be supplied this way, because initViews reads them with arguments!! and
         * fails on a fragment created without them.
         */
        fun newInstance(courseId: Int, firstLoad: Boolean): OnlineOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putBoolean("PARAM_TO_STORE_EVENT", firstLoad)
            val fragment = OnlineOverviewFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * These static accessors let objects that hold a fragment reference read its private
         * listener and bottom sheet and trigger its sheet or receipt actions.
         */
        fun getCourseId(fragment: OnlineOverviewFragment): Int = fragment.courseId

        fun getBottomSheet(fragment: OnlineOverviewFragment): BottomSheetDialog? = fragment.bottomSheet

        fun getListener(fragment: OnlineOverviewFragment): OverviewListener? = fragment.listener

        /**
         * A null recipient list becomes an empty list, so the sheet still opens with no rows.
         */
        fun showRecipients(fragment: OnlineOverviewFragment, items: ArrayList<String>?) = fragment.showRecipientSheet(items ?: arrayListOf())

        fun startReceiptDownload(fragment: OnlineOverviewFragment, receiptUrl: String?) = fragment.downloadReceipt(receiptUrl)
    }

    /**
     * Instance counterpart of the companion accessor; returns null until one of the sheet builders
     * has run.
     */
    fun getBottomSheet(): BottomSheetDialog? = bottomSheet

    /**
     * Callbacks to the host: onOverviewReady fires from initViews, onCourseNameShown and onPayNow
     * fire from showOverview, and the last two fire after a purchase or add-to-library completes.
     */
    interface OverviewListener {
        fun onOverviewReady()
        fun onCourseSelected()
        fun onCourseNameShown(courseName: String)
        fun onPayNow(totalPayableAmount: Long)
        fun onAddToCourseClicked()
        fun onCoursePurchasedNotify()
    }

    /**
     * Fails fast when attached to a context that does not implement OverviewListener, so later
     * listener!! calls can assume a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OverviewListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Reads the course id and the first-load flag; the flag defaults to true when absent. It then
     * tells the host the overview fragment is ready.
     */
    override fun initViews(view: View) {
        courseId = arguments!!.getInt("PARAM_COURSE_ID")
        firstLoad = arguments!!.getBoolean("PARAM_TO_STORE_EVENT", true)
        listener!!.onOverviewReady()
    }

    /**
     * View setup, injection and presenter attachment all happen before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_online_overview, container, false)
        setupViews(view)
        return view
    }

    /**
     * Detaches before super so the presenter no longer holds this view during the rest of
     * teardown.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Order matters: views are bound first, then the component injects the presenter, and only
     * then can attachView be called on it.
     */
    private fun setupViews(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        component.inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    /**
     * On a grant, the code simulates a click on the control that asked for permission, so its
     * original action runs again.
     */
    override fun onPermissionChanged(requestCode: Int, isPermissionGranted: Boolean) {
        if (requestCode == 1) {
            if (!isPermissionGranted) {
                showMessage("Camera and Storage permission required for Chat functionality !!")
            } else {
                tv_chat.performClick()
            }
        }

        // Code 69 is the one downloadReceipt passes to requestPermissions, so a grant re-runs the
        // receipt click.
        if (requestCode == 69) {
            if (!isPermissionGranted) {
                showMessage("Storage permission required for downloading receipt !!")
            } else {
                ll_download_receipt.performClick()
            }
        }
    }

    /**
     * The fetch is skipped without error if injection has not happened yet. setDataLoaded(true) is
     * reported as soon as the request is issued.
     */
    override fun onPermissionsGranted() {
        if (::presenter.isInitialized) {
            presenter.fetchOverview(courseId, firstLoad)
            firstLoad = false
            setDataLoaded(true)
        }
    }

    /**
     * Swaps the content block for the no-connection block and shows the presenter's message there.
     */
    override fun showErrorMessage(error: String) {
        ll_data_present.visibility = View.GONE
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = error
    }

    /**
     * Each section is shown or hidden from its own part of the model, so a second call with
     * different data mostly rebuilds the screen. Visibilities that are only ever turned on here,
     * such as the web and restriction icons, stay on.
     */
    @SuppressLint("SetTextI18n")
    override fun showOverview(overviewData: GetOverviewModel.OverViewModel?) {
        ll_data_present.visibility = View.VISIBLE
        ll_no_connection.visibility = View.GONE
        // A null model throws at once; everything below reads courseModel and its parts with safe
        // calls.
        val courseModel = overviewData!!.overViewCourseModel
        val courseDetail = courseModel?.details
        val priceDetails = courseModel?.priceDetails
        // Only the value 1 shows this row, and nothing here hides it again.
        if (courseDetail?.isAvailableOnWeb == 1) {
            ll_view_on_web.visibility = View.VISIBLE
        }

        //Course Cover Image.
        ImageLoader.loadImage(iv_course_cover, courseDetail?.thumbnail, R.drawable.course_placeholder)
        // With a thumbnail the cover's foreground overlay is removed. Without one, the course name
        // is written over the placeholder image instead.
        if (!TextUtils.isEmpty(courseDetail?.thumbnail)) {
            layout_iv_cover.foreground = null
        } else {
            tv_cover_course_name.text = courseDetail?.name
        }

        //Course name
        tv_course_name.text = courseDetail?.name
        // The !! makes a name mandatory: if details or name is null, this throws
        // NullPointerException before any later section is drawn.
        listener?.onCourseNameShown(courseDetail?.name!!)

        //Whatsapp and other share module

        tv_share_whatsapp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_outline, 0, 0, 0)
        // Both share buttons depend on the same URL, and the URL is kept in shareUrl for
        // shareCourse.
        if (TextUtils.isEmpty(courseDetail?.shareUrl)) {
            ll_whatsapp_btn.visibility = View.GONE
            ll_share_course.visibility = View.GONE
        } else {
            shareUrl = courseDetail?.shareUrl
            ll_whatsapp_btn.visibility = View.VISIBLE
            ll_share_course.visibility = View.VISIBLE
            ll_whatsapp_btn.setOnClickListener(ShareWhatsAppClickListener(this@OnlineOverviewFragment, overviewData))
            ll_share_course.setOnClickListener(ShareDefaultClickListener(this@OnlineOverviewFragment, overviewData))
        }

        val stripModel = courseDetail?.strip
        // A missing strip hides it, and a value equal to "published" in any letter case hides it.
        // A strip whose value is null matches no branch and leaves the view as it was.
        when {
            stripModel == null -> tv_strip.visibility = View.GONE
            stripModel.value != null -> {
                if (!stripModel.value.equals("published", true)) {
                    tv_strip.visibility = View.VISIBLE
                    tv_strip.text = stripModel.value
                    try {
                        // Color.parseColor throws on a null or malformed colour string; the error
                        // is logged and the text still shows on the existing background.
                        tv_strip.setBackgroundColor(Color.parseColor(stripModel.color))
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }

                } else tv_strip.visibility = View.GONE
            }
        }

        // onCoursePurchased later reads this view's text to choose its analytics event.
        if (TextUtils.isEmpty(courseDetail?.shareStatus)) {
            tv_share_status.visibility = View.GONE
        } else {
            tv_share_status.visibility = View.VISIBLE
            tv_share_status.text = courseDetail?.shareStatus
        }

        // An expiry date takes priority over duration. The date is reformatted from the format in
        // date_format_Z_gmt to the format in date_format_date_month_year.
        if (TextUtils.isEmpty(courseDetail?.courseExpiresAt)) {
            tv_timings_label.text = "Duration: "
            tv_timings.text = courseDetail?.duration
        } else {
            tv_timings_label.text = "Expires At: "
            tv_timings.text = DateUtils.formatDate(courseDetail?.courseExpiresAt, getString(R.string.date_format_Z_gmt), getString(R.string.date_format_date_month_year))
        }

        tv_course_desc.text = courseDetail?.description
        if (TextUtils.isEmpty(courseDetail?.description)) {
            tv_course_desc.visibility = View.GONE
            tv_read_more.visibility = View.GONE
        } else {
            tv_course_desc.visibility = View.VISIBLE
            // trimLength and originalLength come from the description view itself. The toggle
            // appears only when the trim limit is below the text length, for example a limit of
            // 200 on a 350-character text.
            if (tv_course_desc.trimLength >= tv_course_desc.originalLength) {
                tv_read_more.visibility = View.GONE
            } else {
                tv_read_more.visibility = View.VISIBLE
            }
            // The label reflects the view's current trimmed state, so a rebuild keeps it
            // consistent with what is displayed.
            if (tv_course_desc.isTrimmed()) {
                tv_read_more.text = "Read More"
            } else {
                tv_read_more.text = "Read Less"
            }

            tv_read_more.setOnClickListener(ReadMoreClickListener(this@OnlineOverviewFragment))
        }

        ll_resources.setOnClickListener(ResaleTermsClickListener(this@OnlineOverviewFragment))

        btn_view_content.setOnClickListener(ResaleTermsClickHandler(this@OnlineOverviewFragment))
        // Each count is followed by a newline, so 12 videos renders as "12" above "Videos".
        tv_num_videos.text = String.format("%d\nVideos", courseModel?.resources?.videos)
        tv_num_files.text = String.format("%d\nFiles", courseModel?.resources?.files)
        tv_num_tests.text = String.format("%d\nTests", courseModel?.resources?.tests)

        val videoRestrictionModel = overviewData.overViewCourseModel?.videoRestrictionModel

        videoRestrictionModel?.let {
            // The icon appears if either flag equals YES and there is at least one restriction
            // text. The list itself goes to the click handler.
            if (videoRestrictionModel.isVideoRestricted == AppConstants.YesNo.YES.value || videoRestrictionModel.isWebVideoAllowed == AppConstants.YesNo.YES.value) {
                val availNotAvailList = videoRestrictionModel.restrictionTexts
                availNotAvailList?.apply {
                    if (size > 0) {
                        iv_video_restriction.visibility = View.VISIBLE
                        iv_video_restriction.setOnClickListener(CourseListClickListener(this, this@OnlineOverviewFragment))
                    }
                }
            }
        }


        val faculty = courseModel?.createdBy
        // Without a creator, both the label and the faculty block are hidden. Otherwise name,
        // institute and phone are filled in, and tapping the phone gets its own handler.
        if (faculty == null) {
            ll_faculty_label.visibility = View.GONE
            ll_faculty.visibility = View.GONE
        } else {
            ll_faculty_label.visibility = View.VISIBLE
            ll_faculty.visibility = View.VISIBLE
            tv_faculty_name.text = faculty.name
            tv_coaching_name.text = faculty.institute
            tv_faculty_mobile.text = faculty.phoneNumber
            tv_faculty_mobile.setOnClickListener(CallResellerClickListener(this@OnlineOverviewFragment, overviewData))

            //set share courses permission
            val sharedPermissiosn = faculty.sharedPermissions
            // The permissions link shows only for a non-null list with at least one entry; null
            // and empty lists both hide it.
            if (sharedPermissiosn != null) {
                if (sharedPermissiosn.size >= 1) {
                    tv_view_permissions.visibility = View.VISIBLE
                    tv_view_permissions.setOnClickListener(CourseResellClickListener(this@OnlineOverviewFragment, overviewData))
                } else {
                    tv_view_permissions.visibility = View.GONE
                }
            } else {
                tv_view_permissions.visibility = View.GONE
            }
        }

        // With no price details both price blocks are hidden. The bottom bar is handled separately
        // below and is also hidden in that case.
        if (priceDetails == null) {
            ll_un_purchased.visibility = View.GONE
            ll_price_preview.visibility = View.GONE
        } else {
            // A NO preview flag always leads to the purchase breakdown. Any other value tries the
            // resale preview first and falls back to the same breakdown.
            if (priceDetails.isPreview == AppConstants.YesNo.NO.value) {
                ll_un_purchased.visibility = View.VISIBLE
                ll_price_preview.visibility = View.GONE
                val coursePrice = priceDetails.coursePrice
                val discount = priceDetails.discount
                val iahc = priceDetails.handlingCharges
                tv_price.text = String.format("%s%.2f", getString(R.string.rupee_symbol),
                        coursePrice)

                // A null or zero discount hides the whole discount row. A positive one is shown
                // with a leading minus, as in -₹50.00.
                if (discount != null && discount > 0) tv_discount.text = String.format("-%s%.2f", getString(R.string.rupee_symbol), discount)
                else ll_course_discount.visibility = View.GONE

                tv_internet_handling_charges.text = String.format("%s%.2f", getString(R.string.rupee_symbol), iahc)

                // The total is drawn only when all three parts exist. For example 500 + 20 − 50
                // gives ₹470.00; if any part is null, the view keeps its previous text.
                if (coursePrice != null && iahc != null && discount != null) {
                    tv_final_price.text = String.format("%s%.2f", getString(R.string.rupee_symbol),
                            coursePrice + iahc - discount)
                }

                if (TextUtils.isEmpty(courseDetail?.tncUrl)) {
                    tv_t_c.visibility = View.GONE
                } else {
                    tv_t_c.visibility = View.VISIBLE
                    try {
                        val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        val spannableString = SpannableString(getString(R.string.video_store_t_c))
                        // Characters 45 up to 69 of the resource string become the clickable span.
                        // If the string is shorter, setSpan throws, the catch logs it, and tv_t_c
                        // keeps its old text.
                        spannableString.setSpan(StoreTncClickSpan(this@OnlineOverviewFragment, overviewData), 45, 69, flags)
                        tv_t_c.text = spannableString
                        tv_t_c.movementMethod = LinkMovementMethod.getInstance()
                        tv_t_c.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }

                //checking for new resale model
                var priceBreakupModel = priceDetails.priceBreakup
                // A price breakup takes precedence over resale pricing. The sheet is built now but
                // not shown, and the click handler opens it later.
                if (priceBreakupModel != null) {
                    tv_resale_pricing.visibility = View.VISIBLE
                    tv_resale_pricing.text = "Pricing Breakup"
                    showPriceBreakupSheet(priceBreakupModel)
                    tv_resale_pricing.setOnClickListener(CourseInfoClickListener(this@OnlineOverviewFragment, overviewData))
                } else {
                    var resalePricingModel = priceDetails.resalePricing

                    if (resalePricingModel != null) {
                        tv_resale_pricing.visibility = View.VISIBLE
                        tv_resale_pricing.text = "Resale Pricing"
                        showResalePricingSheet(resalePricingModel)
                        tv_resale_pricing.setOnClickListener(ShowDialogClickListener(this@OnlineOverviewFragment))
                    } else {
                        tv_resale_pricing.visibility = View.GONE
                    }
                }
            }else{
                // In this branch the resale preview needs both resale pricing and a non-null
                // isPriceDetails. Failing either, it falls through to the purchase-now layout.
                var resalePricingModel = priceDetails.resalePricing
                if (resalePricingModel != null && priceDetails.isPriceDetails != null) {
                    ll_price_preview.visibility = View.VISIBLE
                    ll_un_purchased.visibility = View.GONE
                    tv_min_course_value.text = String.format("%s%s", getString(R.string.rupee_symbol), resalePricingModel.minPrice)
                    // The share is printed with a literal percent sign, so a share of 30 reads
                    // "30%".
                    tv_percent_resale_share.text = String.format("%s%%", resalePricingModel.priceShare)
                    tv_description.text = resalePricingModel.description
                    val tncUrl = priceDetails.tncUrl
                    if (!TextUtils.isEmpty(tncUrl)) {
                        try {
                            val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            val spannableString = SpannableString(getString(R.string.t_c_generic_text))
                            // Here characters 30 up to 50 of t_c_generic_text become clickable,
                            // with the same logging on an out-of-range span.
                            spannableString.setSpan(PriceTncClickSpan(this@OnlineOverviewFragment, overviewData), 30, 50, flags)
                            cb_resale_t_c.text = spannableString
                            cb_resale_t_c.movementMethod = LinkMovementMethod.getInstance()
                            cb_resale_t_c.highlightColor = Color.TRANSPARENT
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                    }

                    // The price rows inside the preview appear only when isPriceDetails equals
                    // YES, and then only if both price and discount exist. A zero discount hides
                    // just the discount row.
                    val viewResalePricing = priceDetails.isPriceDetails == AppConstants.YesNo.YES.value
                    if (viewResalePricing) {
                        ll_resale_price.visibility = View.VISIBLE
                        val coursePrice = priceDetails.coursePrice
                        val discount = priceDetails.discount
                        if (coursePrice != null && discount != null) {
                            tv_price_resale.text = String.format("%s%.2f", getString(R.string.rupee_symbol),
                                    coursePrice)
                            if (discount > 0) tv_discount_resale.text = String.format("%s%.2f", getString(R.string.rupee_symbol), discount)
                            else ll_discount_resale.visibility = View.GONE
                        } else ll_resale_price.visibility = View.GONE
                    } else ll_resale_price.visibility = View.GONE
                } else {
                    //purchase now
                    ll_un_purchased.visibility = View.VISIBLE
                    // Same layout and totals as the NO-preview branch, but this branch binds
                    // different click handler classes to the terms span and the pricing link.
                    ll_price_preview.visibility = View.GONE
                    val coursePrice = priceDetails.coursePrice
                    val discount = priceDetails.discount
                    val iahc = priceDetails.handlingCharges
                    tv_price.text = String.format("%s%.2f", getString(R.string.rupee_symbol),
                            coursePrice)
                    if (discount != null && discount > 0) tv_discount.text = String.format("-%s%.2f", getString(R.string.rupee_symbol), discount)
                    else ll_course_discount.visibility = View.GONE
                    tv_internet_handling_charges.text = String.format("%s%.2f", getString(R.string.rupee_symbol), iahc)
                    if (coursePrice != null && iahc != null && discount != null) {
                        tv_final_price.text = String.format("%s%.2f", getString(R.string.rupee_symbol),
                                coursePrice + iahc - discount)
                    }
                    if (TextUtils.isEmpty(courseDetail?.tncUrl)) {
                        tv_t_c.visibility = View.GONE
                    } else {
                        tv_t_c.visibility = View.VISIBLE
                        try {
                            val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            val spannableString = SpannableString(getString(R.string.video_store_t_c))
                            spannableString.setSpan(CourseTncClickSpan(this@OnlineOverviewFragment, overviewData), 45, 69, flags)
                            tv_t_c.text = spannableString
                            tv_t_c.movementMethod = LinkMovementMethod.getInstance()
                            tv_t_c.highlightColor = Color.TRANSPARENT
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                    }

                    var priceBreakupModel = priceDetails.priceBreakup
                    if (priceBreakupModel != null) {
                        tv_resale_pricing.visibility = View.VISIBLE
                        tv_resale_pricing.text = "Pricing Breakup"
                        showPriceBreakupSheet(priceBreakupModel)
                        tv_resale_pricing.setOnClickListener(ShowDialogOnClickListener(this@OnlineOverviewFragment))
                    } else {
                        var resalePricingModel = priceDetails.resalePricing

                        if (resalePricingModel != null) {
                            tv_resale_pricing.visibility = View.VISIBLE
                            tv_resale_pricing.text = "Resale Pricing"
                            showResalePricingSheet(resalePricingModel)
                            tv_resale_pricing.setOnClickListener(ShowDialogOnClickHandler(this@OnlineOverviewFragment))
                        } else {
                            tv_resale_pricing.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // The bottom button exists only for preview courses with price details; every other case
        // hides the bar.
        if (priceDetails != null && priceDetails.isPreview == AppConstants.YesNo.YES.value) {
            ll_bottom_btn.visibility = View.VISIBLE
            val totalPayableAmount = priceDetails.totalPayableAmount
            // The payable amount is divided by 100 for display, so 49900 becomes "Buy now for
            // ₹499.00/-". The host's onPayNow receives the raw value.
            if (totalPayableAmount > 0) {
                listener!!.onPayNow(totalPayableAmount)
                val formattedAmount = totalPayableAmount / 100.0
                btn_bottom.text = String.format("Buy now for %s%.2f/-", getString(R.string.rupee_symbol), formattedAmount)
                btn_bottom.setOnClickListener(BuyNowClickListener(this@OnlineOverviewFragment, totalPayableAmount))
            } else {
                // A zero or negative amount turns the button into a free add-to-library action.
                btn_bottom.text = "Add to my Course"
                btn_bottom.setOnClickListener(AgreeTermsClickListener(this@OnlineOverviewFragment))
            }
        } else ll_bottom_btn.visibility = View.GONE

        // The summary block appears only for a course with a payment summary.
        val paymentSummary = courseModel?.paymentSummary
        if (paymentSummary == null) {
            ll_payment_summary.visibility = View.GONE
        } else {
            ll_payment_summary.visibility = View.VISIBLE
            // The amount is printed exactly as the model gives it, with no scaling or decimal
            // formatting. The purchase date is filled only when a receipt date exists.
            tv_amount_paid.text = "${getString(R.string.rupee_symbol)}${paymentSummary.amount}"
            val createdAt = paymentSummary.receiptDate
            if (!TextUtils.isEmpty(createdAt)) {
                tv_date_purchased.text = DateUtils.formatDate(createdAt, getString(R.string.date_format_Z_gmt), getString(R.string.date_format_date_month_year))
            }
            // The same receipt row is clicked again by onPermissionChanged after a storage grant.
            ll_download_receipt.setOnClickListener(ShareReceiptClickListener(this@OnlineOverviewFragment, overviewData))
        }

        // The alert banner follows the presence of alert text, hiding on null or empty.
        if (TextUtils.isEmpty(courseModel?.alert)) {
            ll_alert.visibility = View.GONE
        } else {
            ll_alert.visibility = View.VISIBLE
            tv_alert.text = courseModel?.alert
        }

        // Chat is offered only when the model names a chat user; its click path may request
        // permission code 1, which onPermissionChanged handles.
        val chatUser = courseModel?.chatUser
        if (chatUser == null) {
            ll_chat.visibility = View.GONE
        } else {
            ll_chat.visibility = View.VISIBLE
            tv_chat.setOnClickListener(ChatClickListener(this@OnlineOverviewFragment, overviewData, chatUser))
        }
    }

    /**
     * Builds the resale sheet into bottomSheet without showing it. The price is printed as given,
     * so a minimum price of 999 reads "₹ 999/-" and a share of 30 reads "₹ 30%".
     */
    @SuppressLint("SetTextI18n")
    fun showResalePricingSheet(resalePricingModel: ResalePricingModel){
        bottomSheet = BottomSheetDialog(activity!!)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_resale_pricing, null)
        sheetView.findViewById<TextView>(R.id.tv_price).text = String.format("%s %s/-", resources.getString(R.string.rupee_symbol), resalePricingModel.minPrice)
        sheetView.findViewById<TextView>(R.id.tv_discount).text = String.format("%s %s%%", resources.getString(R.string.rupee_symbol), resalePricingModel.priceShare)
        sheetView.findViewById<TextView>(R.id.tv_discount_price_info).text = resalePricingModel.description
        val btnDone = sheetView.findViewById<TextView>(R.id.btn_done)
        btnDone.setOnClickListener(CloseDialogClickListener(this@OnlineOverviewFragment))
        bottomSheet?.setContentView(sheetView)
    }

    /**
     * Fills the four amounts of the breakup sheet as given, each followed by "/-", and leaves
     * showing it to the click handler.
     */
    @SuppressLint("SetTextI18n")
    fun showPriceBreakupSheet(priceBreakupModel: PriceBreakupModel){
        bottomSheet = BottomSheetDialog(activity!!)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_pricing_breakup, null)
        sheetView.findViewById<TextView>(R.id.tv_selling_price).text = String.format("%s %s/-", resources.getString(R.string.rupee_symbol), priceBreakupModel.sellingPrice)
        sheetView.findViewById<TextView>(R.id.tv_your_share).text = String.format("%s %s/-", resources.getString(R.string.rupee_symbol), priceBreakupModel.yourShare)
        sheetView.findViewById<TextView>(R.id.tv_owner_share).text = String.format("%s %s/-", resources.getString(R.string.rupee_symbol), priceBreakupModel.ownerShare)
        sheetView.findViewById<TextView>(R.id.tv_internet_handling_charges).text = String.format("%s %s/-", resources.getString(R.string.rupee_symbol), priceBreakupModel.handlingCharges)
        val btnDone = sheetView.findViewById<TextView>(R.id.btn_done)
        btnDone.setOnClickListener(DialogDismissClickListener(this@OnlineOverviewFragment))
        bottomSheet?.setContentView(sheetView)
    }

    /**
     * Unlike the pricing sheets, this one is shown immediately and replaces whatever sheet
     * bottomSheet held.
     */
    @SuppressLint("RestrictedApi")
    fun showRecipientSheet(arrayList: ArrayList<String>){
        bottomSheet = BottomSheetDialog(activity!!)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_recipient_list, null)
        val recyclerRecipients = sheetView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_recipients)
        val mLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(viewContext)
        recyclerRecipients.layoutManager = mLayoutManager
        recyclerRecipients.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        val adapter = ReceiptsAdapter(activity!!, arrayList)
        recyclerRecipients.adapter = adapter
        val btnDone = sheetView.findViewById<TextView>(R.id.tv_done)
        btnDone.setOnClickListener(CancelDialogClickListener(this@OnlineOverviewFragment))
        bottomSheet?.setContentView(sheetView)
        bottomSheet?.show()
    }

    /**
     * The argument is used as the download URL. Empty input only shows a message; without storage
     * permission it asks for it under code 69, and the grant path clicks the receipt row again.
     */
    fun downloadReceipt(email: String?){
        if(TextUtils.isEmpty(email)){
            showMessage("Receipt not generated yet!!")
        }else{
            if(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val params = Bundle()
                params.putString("param_download_url", email)
                // The URL goes inside a nested bundle under "param_bundle", keyed
                // "param_download_url", which is the shape the download service is started with.
                requireContext().startService(Intent(requireContext(), DownloadPaymentReceiptService::class.java).putExtra("param_bundle", params))
                showMessage("Receipt is being downloaded!!\nCheck notification")
            }else{
                val items = presenter.getPermissionRequests(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                requestPermissions(69, *items)
            }
        }
    }

    /**
     * Logs at most one analytics event: the student event wins when notifications are enabled, the
     * tutor event needs onboarding, and neither logs nothing. Sharing still proceeds when a share
     * URL is known.
     */
    fun shareCourse(shareType: String){
        if(presenter.isNotificationEnabled()){
            AppConstants.logEvent(requireContext(), "Share course click student")
        }else if(presenter.isOnboarded()){
            AppConstants.logEvent(requireContext(), "Share course click tutor")
        }

        if (!TextUtils.isEmpty(shareUrl)) {
            val shareHelper = ApiEnums.ShareHelperFactory.getInstance()
            shareHelper.share(true, shareType, shareUrl, requireContext())
        }

    }

    /**
     * Reads the share-status text drawn by showOverview. "imported" in any letter case logs a
     * separate event, anything else logs the plain purchase event, and the host is notified in
     * every case.
     */
    override fun onCoursePurchased(){
        if(!TextUtils.isEmpty(tv_share_status.text)){
            val status = tv_share_status.text.toString()
            if(status.equals("imported", true)){
                AppConstants.logEvent(requireContext(), "Imported course purchased")
            }else{
                AppConstants.logEvent(requireContext(), "Course purchased")
            }
        }else{
            AppConstants.logEvent(requireContext(), "Course purchased")
        }
        listener?.onCoursePurchasedNotify()
    }

    /**
     * The analytics event is logged only for onboarded users, but the host callback always fires.
     */
    override fun onCourseAddedToLibrary(){
        if(presenter.isOnboarded()) {
            AppConstants.logEvent(requireContext(), "Add to my course")
        }
        listener?.onAddToCourseClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the payment gateway screen
        if(requestCode == 6009 && resultCode == Activity.RESULT_OK){
            // Only a successful result for this request code buys the course. The !! calls throw
            // if the intent or its payment id extra is missing, while a missing amount becomes 0.
            presenter.purchaseCourse(courseId, data!!.getStringExtra("PARAM_RAZORPAY_ID")!!, data.getLongExtra("PARAM_AMOUNT", 0L))
        }
    }
}
