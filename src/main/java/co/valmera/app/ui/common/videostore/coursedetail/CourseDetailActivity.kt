/*
 * Shows one course and its batches, and handles buying it. onCreate reads the course id, attaches
 * the presenter and asks it for the course; the presenter answers through showCourseDetail or
 * showError. A result with request code 6009 carrying a payment id and amount makes
 * onActivityResult ask the presenter to record the purchase. showPurchaseSuccess then loads the
 * course again, so the buy button gives way to the receipt. Batch taps come back from
 * CourseBatchAdapter through onBatchClick.
 */
package co.valmera.app.ui.common.videostore.coursedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.AppConstants
import app.deeplink2.ErrorLogger
import app.videostore.coursedetail.BuyNowClickListener
import app.videostore.coursedetail.CourseBatchAdapter
import app.videostore.coursedetail.CourseDetailMvpPresenter
import app.videostore.coursedetail.CourseDetailMvpView
import app.videostore.coursedetail.ReadMoreClickListener
import app.videostore.coursedetail.ReceiptClickListener
import app.videostore.coursedetail.ShareClickListener
import co.nedstark.icsa.R
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import com.google.gson.Gson
import co.valmera.app.ui.custom.ExpandableTextView

/**
 * A course (PARAM_COURSE_ID) with the batches it runs in: buy it, share it, or get its receipt
 * once bought.
 */
class CourseDetailActivity : BaseActivity(), CourseDetailMvpView, CourseBatchAdapter.OnBatchClickListener {

    /**
     * The role of the logged-in user.
     */
    class UserRoles(private val role: Int) {
        /**
         * The role is compared against AppConstants' user-role values. A role that is neither
         * student nor tutor leaves both false.
         */
        val isStudent get() = role == AppConstants.UserRole.STUDENT.value
        val isTutor get() = role == AppConstants.UserRole.TUTOR.value
    }

    lateinit var presenter: CourseDetailMvpPresenter<CourseDetailMvpView>
    lateinit var userRoles: UserRoles
    /**
     * Stays -1 when the intent carries no PARAM_COURSE_ID, and that value is still passed to the
     * presenter.
     */
    private var courseId = -1
    private lateinit var adapter: CourseBatchAdapter

    /**
     * These static accessors give code outside this class the private course id, and a way to open
     * a receipt URL that may be null.
     */
    companion object {
        fun getCourseId(activity: CourseDetailActivity): Int = activity.courseId

        fun openReceipt(activity: CourseDetailActivity, receiptUrl: String?) = ErrorLogger.openUrl(activity, receiptUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail)
        // Read before the presenter is used, since the load at the end of onCreate and the later
        // purchase both send this id.
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        activityComponent.inject(this)
        presenter.attachView(this)
        // Needs the presenter injected and attached first. The role is read once and kept for the
        // life of the screen.
        userRoles = UserRoles(presenter.getLoggedInUserRole())
        adapter = CourseBatchAdapter(this, arrayListOf(), courseBatchListener = this)
        findViewById<RecyclerView>(R.id.rv_batches).apply {
            layoutManager = LinearLayoutManager(this@CourseDetailActivity)
            adapter = this@CourseDetailActivity.adapter
        }
        findViewById<TextView>(R.id.tv_read_more).setOnClickListener(ReadMoreClickListener(this))
        presenter.getCourseDetail(courseId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showCourseDetail(courseDetail: CourseDetailModel) {
        findViewById<TextView>(R.id.tv_course_name).text = courseDetail.name
        val description = findViewById<ExpandableTextView>(R.id.tv_course_desc)
        description.text = courseDetail.description
        // Read more shows only while the description is cut, that is, text over 120 characters
        // that is not yet expanded. The expanded state survives setText, so a reload after
        // expanding keeps the full text and hides the link.
        findViewById<View>(R.id.tv_read_more).visibility = if (description.isTrimmed) View.VISIBLE else View.GONE
        // Clearing first makes a reload, such as the one after a purchase, replace the batch rows
        // instead of appending to them.
        adapter.clear()
        adapter.addBatches(courseDetail.batches ?: arrayListOf())
        val buy = findViewById<Button>(R.id.btn_buy)
        val receipt = findViewById<TextView>(R.id.tv_receipt)
        if (courseDetail.isPurchased == AppConstants.YesNo.YES.value) {
            buy.visibility = View.GONE
            receipt.visibility = View.VISIBLE
            receipt.setOnClickListener(ReceiptClickListener(this, courseDetail))
        } else {
            buy.visibility = View.VISIBLE
            // The amount is divided by 100 and printed with two decimals. For example, 49900
            // becomes the rupee symbol followed by 499.00/-.
            buy.text = String.format("Buy now for %s%.2f/-", getString(R.string.rupee_symbol), courseDetail.totalPayableAmount / 100.0)
            buy.setOnClickListener(BuyNowClickListener(this, courseDetail))
            receipt.visibility = View.GONE
        }
        findViewById<View>(R.id.tv_share).setOnClickListener(ShareClickListener(this, courseDetail))
    }

    override fun showError(message: String) {
        showMessage(message)
    }

    override fun showPurchaseSuccess() {
        presenter.getCourseDetail(courseId)
    }

    /**
     * A batch of the course opens as its batch details: a tutor's, or a student's (or parent's).
     */
    override fun onBatchClick(batch: CourseDetailModel.CourseDetailBatchModel) {
        // Only tutors get the tutor screen; students, parents and any other role get the student
        // screen.
        val screen = if (userRoles.isTutor) BatchDetailsActivity::class.java else StudentBatchDetailsActivity::class.java
        // A Gson round trip copies the batch into a BatchBaseModel. Fields with matching JSON
        // names carry over, and the rest are dropped.
        startActivity(Intent(this, screen).putExtra(BatchDetailsActivity.PARAM_BATCH_DETAILS,
                Gson().fromJson(Gson().toJson(batch), BatchBaseModel::class.java)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 6009 that has data goes on. The amount defaults to
        // 0 when absent, but the payment id must be present because !! throws on null.
        if (requestCode == 6009 && resultCode == Activity.RESULT_OK && data != null) {
            presenter.purchaseCourse(courseId, data.getStringExtra("PARAM_RAZORPAY_ID")!!, data.getLongExtra("PARAM_AMOUNT", 0))
        }
    }
}
