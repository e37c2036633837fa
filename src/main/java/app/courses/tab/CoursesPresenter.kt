/*
 * Declares the presenter contract for the course tab: a loading flag and a more-pages flag that
 * scrolling consults, and a paged course fetch.
 */
package app.courses.tab

import app.base.MvpPresenter
import app.base.MvpView
import java.util.HashSet

interface CoursesPresenter<V : MvpView> : MvpPresenter<V> {

    var isLoading: Boolean

    val isMoreAvailable: Boolean

    fun getOnlineCourses(
        shouldShowProgress: Boolean,
        searchText: String?,
        search: String? = null,
        sortId: Int? = null,
        filters: HashSet<Int> = HashSet(),
        categories: HashSet<Int> = HashSet()
    )
}
