/*
 * Contract between the content screen and its presenter. It covers paging-state queries, a search
 * query the next reload uses, folder page loads with an optional course id, and the course
 * purchase call.
 */
package app.content.list

import app.base.MvpPresenter

/**
 * Presenter contract of a course's content: pages of a folder's items, search, and buying the
 * course.
 */
interface ContentListPresenter<V : ContentListMvpView> : MvpPresenter<V> {
    fun setSearchQuery(searchQuery: String?)
    fun isContentLoading(): Boolean
    fun hasMoreContent(): Boolean
    fun refreshList()
    fun fetchContent(folderId: Int, courseId: Int?)
    fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long)
}
