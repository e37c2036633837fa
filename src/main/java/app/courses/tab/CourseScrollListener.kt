/*
 * Drives infinite scrolling: on every scroll event it checks whether the last item of the course
 * list is on screen. If the presenter is idle and has more pages, it asks for the next page with
 * the same sort, filter and category choices.
 */
package app.courses.tab

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds

class CourseScrollListener(
    private val fragment: CoursesTabFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Adding one turns the index into a count: with 20 items, last visible index 19 gives 20,
        // which matches itemCount.
        val lastCompletelyVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
        val rvCourses = fragment.requireView().findViewById<RecyclerView>(ViewIds.rv_courses)

        // Load the next page once the end of the list is visible
        if (rvCourses.adapter != null
            && lastCompletelyVisibleItemPosition == rvCourses.adapter!!.itemCount
            && !fragment.presenter.isLoading
            && fragment.presenter.isMoreAvailable
        ) {
            fragment.presenter.getOnlineCourses(
                false,
                fragment.tab?.tabCategory,
                null,
                fragment.selectedSortId,
                fragment.selectedFilterIds,
                fragment.selectedCategoryIds
            )
        }
    }
}
