/*
 * Turns each emitted search text into a first-page course query for the current tab, without sort
 * or filters.
 */
package app.courses.tab

class SearchConsumer(
    private val fragment: CoursesTabFragment
) : io.reactivex.functions.Consumer<String> {

    override fun accept(t: String?) {
        fragment.presenter.getOnlineCourses(true, fragment.tab?.tabCategory, t)
    }
}
