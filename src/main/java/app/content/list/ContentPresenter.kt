/*
 * Presents a paged, searchable content list and a course purchase flow. fetchContent and
 * purchaseCourse each show the view's loading state, run a data-manager call on the io scheduler,
 * deliver the result on the ui scheduler through separate success and error consumers, and add the
 * subscription to the shared CompositeDisposable. Paging, search and loading state live in plain
 * mutable fields that callers read and change through the public accessors.
 */
package app.content.list

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ContentPresenter<V : ContentListMvpView> @Inject constructor(dataManager: AppComponent,
                                                                         schedulerProvider: SchedulerProvider,
                                                                         compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentListPresenter<V> {

    /**
     * Tags matched in onRetry to choose which request to repeat.
     */
    companion object {
        const val API_GET_CONTENT = "API_GET_CONTENT"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
    }

    /**
     * Page sent with the next fetchContent call; in this class only refreshList and setPageIndex
     * change it, so moving to the next page is left to callers.
     */
    private var pageIndex = 0
    private val pageSize = 20
    private var hasMore = true
    /**
     * fetchContent sets this to true, and in this class only setLoading sets it back.
     */
    private var loading = false
    private var searchText: String? = null

    override fun setSearchQuery(searchQuery: String?) {
        this.searchText = searchQuery
    }

    override fun isContentLoading() = loading
    override fun hasMoreContent() = hasMore
    /**
     * Only rewinds to the first page; hasMore and loading keep their current values.
     */
    override fun refreshList() {
        pageIndex = 0
    }

    /**
     * Rebuilds a failed call from the bundle. A null bundle throws for either known tag, a missing
     * PARAM_COURSE_ID makes the content retry run without a course filter, a missing transaction
     * ID throws on purchase retry, and unknown tags do nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {

            API_GET_CONTENT -> {
                fetchContent(bundle!!.getInt("PARAM_FOLDER_ID"), if (bundle.containsKey("PARAM_COURSE_ID")) bundle.getInt("PARAM_COURSE_ID") else null)
            }

            API_PURCHASE_COURSE -> {
                purchaseCourse(bundle!!.getInt("PARAM_COURSE_ID"),
                        bundle.getString("PARAM_TRANSACTION_ID")!!, bundle.getLong("PARAM_AMOUNT"))
            }

        }
    }

    /**
     * folderId -1 means no folder filter and is sent as null (for example -1 becomes null, 7 stays
     * 7); the current pageSize, pageIndex and searchText go with every request.
     */
    override fun fetchContent(folderId: Int, courseId: Int?) {
        loading = true
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().getCourseContent(getDataManager().getAuthToken(), if (folderId == -1) null else folderId, pageSize, pageIndex, searchText, courseId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(ContentBatchSuccessConsumer(this), ContentBatchErrorConsumer(this, folderId, courseId))
        )
    }

    /**
     * Unlike fetchContent, this leaves the loading flag untouched; the error consumer gets the
     * course, transaction ID and amount so the same purchase can be rebuilt.
     */
    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().subscribeCourse(getDataManager().getAuthToken(), this.buildPurchaseBody(courseId, razorpayTransactionId, amount))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(PurchaseSuccessConsumer(this), PurchaseErrorConsumer(this, courseId, razorpayTransactionId, amount))
        )
    }

    /**
     * Body keys are courseId, paymentTransactionId and totalAmount; Gson stores a null transaction
     * ID as a JSON null rather than dropping the key.
     */
    fun buildPurchaseBody(courseId: Int, paymentTransactionId: String?, totalAmount: Long): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("paymentTransactionId", paymentTransactionId)
            addProperty("totalAmount", totalAmount)
        }
    }

    fun getPageSize() = pageSize
    fun getPageIndex() = pageIndex
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun isHasMore() = hasMore
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
