/*
 * Fetches pages of courses for the tab and keeps the paging state that its success and error
 * consumers share. Each call saves the category, shows progress and marks loading, and on a fresh
 * load it resets the offset. The request runs on the io scheduler and results return on the ui
 * scheduler. The consumers later update offset and isMoreAvailable, and the error consumer clears
 * isLoading.
 */
package app.courses.tab

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CoursesPresenterImpl<V : CoursesView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager, schedulerProvider, compositeDisposable
), CoursesPresenter<V> {

    companion object {
        internal const val API_GET_ONLINE_COURSES = "API_GET_ONLINE_COURSES"
    }

    private var searchText: String? = null
    /**
     * Index of the next page's first item; it grows by pageSize only when a full page arrives.
     */
    internal var offset = 0
    internal val pageSize = 10
    override var isMoreAvailable = true

    override var isLoading = false

    fun resetPagination() {
        offset = 0
        isMoreAvailable = true
    }

    override fun onRetry(request: Bundle?, requestCode: String?) {
        when (requestCode) {
            // A retry repeats only a first-page fetch for the saved category, with no search,
            // sort, filter or category options.
            API_GET_ONLINE_COURSES -> getOnlineCourses(true, searchText)
        }
    }

    override fun getOnlineCourses(
        shouldShowProgress: Boolean,
        searchText: String?,
        search: String?,
        sortId: Int?,
        filters: HashSet<Int>,
        categories: HashSet<Int>
    ) {
        this.searchText = searchText

        mvpView.showProgressDialog()

        isLoading = true
        if (shouldShowProgress) {
            resetPagination()
        }

        var sFilters: String? = null
        var sCategories: String? = null

        if (filters.size != 0) {
            // Sets become a bracketed comma list without spaces: {3, 7} may print as [3, 7] and is
            // sent as [3,7]; an empty set sends null instead.
            sFilters = filters.toString().replace(" ", "")
        }

        if (categories.size != 0) {
            sCategories = categories.toString().replace(" ", "")
        }

        // A search query ignores the sort and filter options
        compositeDisposable.add(
            dataManager.getCourses(
                dataManager.authToken,
                searchText,
                search,
                sortId.takeIf { search == null },
                sFilters.takeIf { search == null },
                sCategories.takeIf { search == null },
                pageSize,
                offset
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    CoursesSuccessConsumer(this, shouldShowProgress),
                    CoursesErrorConsumer(this)
                )
        )
    }
}
