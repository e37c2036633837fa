/*
 * Shows one store tab's course list with a sort popup, a bottom-sheet filter and debounced search.
 * newInstance stores the TabModel in the arguments and onAttach reads it back. onCreateView
 * injects the presenter, attaches this view and starts the search stream. initViews builds the
 * list, the sort menu and the filter sheet. onResume asks the presenter for courses using the
 * current sort and the selected filter and category sets, and the presenter answers through
 * showCourses or showErrorMessage. The bottom sheet edits the temp id sets, while only the
 * selected sets are ever sent in a request.
 */
package app.courses.tab

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.nedstark.icsa.R
import app.analytics.AnalyticsTracker
import app.base.BaseFragment
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

class CoursesTabFragment : BaseFragment(), CoursesView, CourseAdapter.CourseClickListener, View.OnClickListener {

    companion object {
        /**
         * The "param_tab" key must match the key read in onAttach, or tab stays null.
         */
        fun newInstance(tab: TabModel): CoursesTabFragment {
            val fragment = CoursesTabFragment()
            val bundle = Bundle()
            bundle.putParcelable("param_tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CoursesPresenter<CoursesView>
    var adapter: CourseAdapter? = null
    var tab: TabModel? = null
    var sortMenu: PopupMenu? = null
    /**
     * Stays null until a sort is picked; it is passed as is to getOnlineCourses.
     */
    var selectedSortId: Int? = null
    var filterDialog: BottomSheetDialog? = null
    var searchDisposable: Disposable? = null
    var searchSubject: PublishSubject<String>? = null
    /**
     * Set to true in onResume whenever a full reload is requested.
     */
    var isRefreshing = false

    /**
     * selectedFilterIds and selectedCategoryIds are what requests use; the temp sets are working
     * copies that the sheet's checkboxes start from.
     */
    val selectedFilterIds = hashSetOf<Int>()
    val tempFilterIds = hashSetOf<Int>()
    val selectedCategoryIds = hashSetOf<Int>()
    val tempCategoryIds = hashSetOf<Int>()

    override fun onPermissionsGranted() {
        // The shown tab loads on resume (onResume), with the current sort and filters.
    }

    fun showFilterDialog() {
        // the sheet edits copies of the current selection
        tempFilterIds.clear()
        tempFilterIds.addAll(selectedFilterIds)
        tempCategoryIds.clear()
        tempCategoryIds.addAll(selectedCategoryIds)
        buildFilterSheet()
        // The sheet is rebuilt on every open, so the listeners must be set on the new dialog
        // before it is shown.
        filterDialog?.setOnShowListener(FilterDialogShowListener(this))
        filterDialog?.setOnDismissListener(FilterDialogDismissListener(this))
        filterDialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment made without newInstance has no arguments and keeps a null tab.
        if (arguments != null) {
            tab = requireArguments().getParcelable("param_tab")
        }
    }

    override fun onClick(viewId: View?) {
        when (viewId?.id) {
            R.id.iv_sortType -> {
                // The sort icon is tinted with the primary color while the menu is open.
                requireView().findViewById<ImageView>(R.id.iv_sortType).setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                sortMenu?.show()
            }
            R.id.iv_filter -> {
                AnalyticsTracker.trackStoreFilterClick(activity!!, hashMapOf())
                showFilterDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_courses_tab, container, false)
        bindViews(view)
        return view
    }

    override fun onDestroy() {
        // Disposing stops a debounced query that is still pending from reaching a destroyed
        // fragment.
        searchSubject?.onComplete()
        searchDisposable?.apply { if(!isDisposed) dispose() }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This guard stops a second request from starting while one is in flight; showCourses
        // clears isLoading again.
        if(!presenter.isLoading) {
            presenter.getOnlineCourses(true, tab?.tabCategory, null, selectedSortId, selectedFilterIds, selectedCategoryIds)
            isRefreshing = true
        }
    }

    fun buildFilterSheet() {
        // nothing to filter by: hide the filter button
        if ((tab?.filters as List<NameId>).size == 0 && (tab?.categories as List<NameId>).size == 0) {
            requireView().findViewById<ImageView>(R.id.iv_filter).visibility = View.INVISIBLE
            return
        }

        // Each call makes a new dialog and drops the reference to the old one.
        filterDialog = BottomSheetDialog(activity!!)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_n_options, null)
        // "Clear all" depends on the applied selection, not on the temp copies.
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }

        if ((tab?.filters as List<NameId>).size == 0) {
            view.findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        }

        if ((tab?.categories as List<NameId>).size == 0) {
            view.findViewById<TextView>(R.id.tv_categories).visibility = View.GONE
        }

        view.findViewById<LinearLayout>(R.id.ll_filters).removeAllViews()
        view.findViewById<LinearLayout>(R.id.ll_categories).removeAllViews()
        for (filter: NameId in (tab?.filters as List<NameId>)) {
            // The parent is passed only for layout params; the row is added to ll_filters by hand.
            view.findViewById<LinearLayout>(R.id.ll_filters).addView(layoutInflater.inflate(R.layout.layout_filter_item, view as ViewGroup, false).apply {
                findViewById<TextView>(R.id.tv_filter).text = filter.name
                findViewById<CheckBox>(R.id.cb_filter).apply {
                    // The tag carries the id, so the shared listener can tell which filter
                    // changed.
                    this.tag = filter.id
                    this.setOnCheckedChangeListener(FilterCourseTagListener(this@CoursesTabFragment, view))
                    // The listener is attached before isChecked is set, so a box that starts
                    // checked reports that change to the listener while the sheet is being built.
                    isChecked = tempFilterIds.contains(filter.id)
                }
            })
        }
        for (category: NameId in (tab?.categories as List<NameId>)) {
            view.findViewById<LinearLayout>(R.id.ll_categories).addView(layoutInflater.inflate(R.layout.layout_filter_item, view as ViewGroup, false).apply {
                findViewById<TextView>(R.id.tv_filter).text = category.name
                findViewById<CheckBox>(R.id.cb_filter).apply {
                    this.tag = category.id
                    this.setOnCheckedChangeListener(FilterOtherTagListener(this@CoursesTabFragment, view))
                    isChecked = tempCategoryIds.contains(category.id)
                }
            })
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(ClearFilterClickListener(this))
        view.findViewById<TextView>(R.id.tv_heading).text = "Filters"
        view.findViewById<TextView>(R.id.tv_clear_all).text = "CLEAR ALL"
        view.findViewById<TextView>(R.id.tv_clear_all).setOnClickListener(ClearFiltersListener(this, view))
        view.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener(ApplyFiltersListener(this))

        filterDialog?.setContentView(view)
    }

    fun bindViews(view: View) {
        // Injection must run before attachView, because presenter is lateinit.
        setUnbinder(ButterKnife.bind(this, view))
        component.inject(this)
        presenter.attachView(this)
        searchSubject = PublishSubject.create()
        // debounce 750 ms delivers only the last query after a quiet gap. For example, "ja" at 0
        // ms and "jav" at 500 ms yield only "jav", at about 1250 ms. An error reaches
        // ErrorLogConsumer and ends the stream.
        searchDisposable = searchSubject?.debounce(750, TimeUnit.MILLISECONDS)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SearchConsumer(this), ErrorLogConsumer)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        // The adapter starts empty; showCourses fills it.
        adapter = CourseAdapter(context!!, ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_courses).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_courses).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv_courses).addOnScrollListener(CourseScrollListener(this))
        requireView().findViewById<ImageView>(R.id.iv_filter).setOnClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(CourseRefreshListener(this))

        // A null sortData leaves the icon as the layout sets it, while an empty list hides it.
        if (tab?.sortData != null) {
            if (!tab?.sortData!!.isEmpty()) {

                if ((tab?.sortData as List<TabModel.SortData>).size > 0) {
                    requireView().findViewById<ImageView>(R.id.iv_sortType).visibility = View.VISIBLE

                    requireView().findViewById<ImageView>(R.id.iv_sortType).setOnClickListener(this)
                    sortMenu = PopupMenu(context, requireView().findViewById<ImageView>(R.id.iv_sortType))
                    for (i: Int in (tab?.sortData as List<TabModel.SortData>).indices) {
                        val sortData = (tab?.sortData as List<TabModel.SortData>)[i]
                        sortMenu?.menu?.add(0, sortData.id!!, 0, sortData.name.toString())
                        // An exclusive checkable group makes the items behave like radio buttons;
                        // the first entry starts checked.
                        sortMenu?.menu?.setGroupCheckable(0, true, true)
                        if (i == 0) {
                            sortMenu?.menu?.findItem(sortData.id!!)?.isChecked = true
                        }
                    }
                    sortMenu?.setOnMenuItemClickListener(SortItemClickListener(this))
                    sortMenu?.setOnDismissListener(SortDismissListener(this))
                }
            } else
                requireView().findViewById<ImageView>(R.id.iv_sortType).visibility = View.INVISIBLE
        }
        // This is called here so that the filter icon is hidden at once when the tab has neither
        // filters nor categories.
        buildFilterSheet()
    }

    override fun onCourseActionClicked(courseBaseModel: CourseBaseModel) {
        // A tracking failure, such as a null name hitting !!, is swallowed so that the detail
        // screen still opens.
        try {
            val properties = hashMapOf<String?, Any?>().apply {
                this["courseId"] = courseBaseModel.id
                this["courseName"] = courseBaseModel.name!!
            }
            AnalyticsTracker.trackStoreCourseItemClick(context!!, properties)
        } catch (e: Exception) {
        }
        startActivity(Intent(context, OnlineBatchDetailActivity::class.java)
                .putExtra("PARAM_COURSE_NAME", courseBaseModel.name)
                .putExtra("PARAM_COURSE_ID", courseBaseModel.id))
    }

    override fun showCourses(clearPrevious: Boolean, courseList: CourseListModel.CourseList) {
        // Clearing isLoading lets the next onResume request again.
        presenter.isLoading = false
        if (clearPrevious)
            adapter?.clearCourses()
        adapter?.addCourses(courseList.courses)

        // For example, a totalCount of 12 shows "12 COURSES".
        requireView().findViewById<TextView>(R.id.tv_course_count).text =
                String.format("%d COURSES", courseList.totalCount)

        if (courseList.totalCount < 1) {
            // With filters applied, the header stays visible, so the filter button is still there
            // to loosen an empty result.
            if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.ll_no_content).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_no_connection).visibility = View.GONE
        } else {
            // Restores a header that an earlier empty or error result hid.
            if (requireView().findViewById<LinearLayout>(R.id.ll_header).visibility == View.INVISIBLE || requireView().findViewById<LinearLayout>(R.id.ll_header).visibility == View.GONE) {
                requireView().findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.ll_no_content).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_no_connection).visibility = View.GONE
        }
    }

    fun search(query: String) {
        // Only queues the query; the debounced subscriber from bindViews does the work.
        searchSubject?.onNext(query)
    }

    override fun showErrorMessage(message: String) {
        // The old list is cleared so that stale courses are not shown under the error message.
        adapter?.clearCourses()
        requireView().findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_no_connection).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_no_connection_msg).text = message
        requireView().findViewById<LinearLayout>(R.id.ll_no_content).visibility = View.GONE
    }

    override fun onCourseClicked(courseBaseModel: CourseBaseModel) {
        val dialog = BottomSheetDialog(activity!!)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_view_web_flag, null)
        // The done button gets the course and the dialog, so its listener can act on the course
        // and close the sheet.
        view.findViewById<TextView>(R.id.tv_done).setOnClickListener(CourseDialogClickListener(this, courseBaseModel, dialog))
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onDestroyView() {
        // Pairs with attachView in bindViews, which runs from onCreateView.
        presenter.detachView()
        super.onDestroyView()
    }
}
