/*
 * Declares what the course overview screen asks of its presenter: purchasing, loading the
 * overview, adding to the library and mapping permission strings.
 */
package app.courseoverview.ui

import rebus.permissionutils.PermissionEnum

import app.base.MvpPresenter
import app.base.MvpView

interface OverviewPresenter<V : MvpView>: MvpPresenter<V> {

    fun purchaseCourse(courseId: Int, transactionId: String, mAmount: Long)

    fun fetchOverview(courseId: Int, isAffiliateUser: Boolean)

    fun addCourseToLibrary(courseId: Int)
    fun getPermissionRequests(permissions: Array<String>): Array<PermissionEnum>
}
