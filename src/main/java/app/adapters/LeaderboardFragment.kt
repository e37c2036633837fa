/*
 * Shows a paged leaderboard for a test, fetching pages through an injected presenter and getting
 * results back through showLeaderboard and showBatches. Arguments choose batch mode, which sends
 * the batch test id, or institute mode, which sends -1 and offers a batch filter bottom sheet. The
 * sheet is built once, when the first non-empty batch list arrives, and is wired to separate
 * listener classes that read and write this fragment's public fields. Scroll and swipe listeners
 * call fetchLeaderboard to append or reload, and the applied batch ids go with every request.
 */
package app.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.payment.divider.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.nedstark.icsa.R
import kotlinx.android.synthetic.main.fragment_leader_board.*
import kotlinx.android.synthetic.main.layout_bottom_sheet_payment_filters.view.*
import javax.inject.Inject

class LeaderboardFragment : BaseFragment(), LeaderboardView {

    private var filterType: String? = null

    @Inject
    lateinit var presenter:LeaderboardPresenter<LeaderboardView>

    private var adapter: LeaderboardAdapter? = null
    /**
     * Null until showBatches builds the sheet, which is why openers and closers use safe calls.
     */
    var filterDialog: BottomSheetDialog? = null
    /**
     * Adapter for the batch list inside the sheet; it holds the in-sheet selection, which is
     * copied into selectedBatchIds only when Apply is pressed.
     */
    var filterPresenter: BatchFilterAdapter? = null
    var selectedCount:Int = 0
    /**
     * Tracks whether every batch is picked and decides the select-all label text.
     */
    var selectAll:Boolean = false
    private var testId:Int=-1
    private var batchTestId:Int=-1
    private var lastPage:Int=-1
    /**
     * Stays -1 when no limit argument is passed; listeners can read it, but only initViews sets
     * it.
     */
    var limit:Int=-1
        private set

    private var batches: ArrayList<NameId> = ArrayList()
    private var leaderboardItems: ArrayList<Leaderboard> = ArrayList()
    /**
     * Applied batch filter sent with every fetch; the sheet restores its selection from here each
     * time it is shown.
     */
    val selectedBatchIds:HashSet<Int> = HashSet()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_leader_board, container, false)
        setupViews(view)
        return view
    }

    override fun onStopView() {
        if(leader_swipe_refresh_layout!=null && leader_swipe_refresh_layout.isRefreshing){
            leader_swipe_refresh_layout.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()

    }

    override fun showRefreshing() {
        if(leader_swipe_refresh_layout!=null && !leader_swipe_refresh_layout.isRefreshing){
            leader_swipe_refresh_layout.isRefreshing = true
        }
    }

    override fun showErrorView() {

    }

    /**
     * Injects dependencies when a component is available, then attaches this fragment to the
     * presenter, which is detached again in onDestroyView.
     */
    fun setupViews(view: View?) {
        component?.let {
            it.inject(this)
        }
        presenter.attachView(this)


    }

    override fun initViews(view: View?) {
        // Missing int arguments default to -1, so a fragment made by the two-argument factory
        // fetches with batch test id -1 and limit -1.
        arguments?.apply {
            filterType = getString(PARAM_TYPE_VIEW)
            testId = getInt(PARAM_TEST_ID,-1)
            batchTestId = getInt(PARAM_BATCH_TEST_ID,-1)
            limit = getInt(PARAM_LIMIT,-1)

            when(filterType){
                INSTITUTE -> {
                    ll_filters.visible()
                    tv_filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_outline, 0)

                }

                BATCH ->{
                    ll_filters.gone()

                }

                else -> ll_filters.gone()

            }

        }

        // A click before any batches arrive does nothing, since filterDialog is still null then.
        tv_filters.setOnClickListener(OpenFilterClickListener(this))

        adapter = LeaderboardAdapter(requireContext(), arrayListOf())
        rv_leaderboard.adapter = adapter
        rv_leaderboard.layoutManager = LinearLayoutManager(context)

        val dividerItemDecoration = DividerItemDecoration(ContextCompat.getDrawable(activity!!, R.drawable.divider)!!)
        rv_leaderboard.addItemDecoration(dividerItemDecoration)
        filterPresenter = BatchFilterAdapter()

        // First page load; false means rows are appended instead of replacing the list.
        fetchLeaderboard(false, limit)


        rv_leaderboard.addOnScrollListener(LeaderboardScrollListener(this))

        leader_swipe_refresh_layout.setOnRefreshListener(LeaderboardRefreshListener(this))

    }

    /**
     * Batch mode sends batchTestId, institute mode sends -1 in its place, and any other filter
     * type fetches nothing.
     */
    fun fetchLeaderboard(refreshList: Boolean, limit: Int) {
        when(filterType){
            BATCH -> presenter.fetchLeaderboard(refreshList,testId,batchTestId, selectedBatchIds, limit)
            INSTITUTE -> presenter.fetchLeaderboard(refreshList,testId,-1, selectedBatchIds, limit)

        }
    }

    override fun showLeaderboard(refreshList: Boolean, leaderboardData: ArrayList<Leaderboard>) {
        // Clears the loading flag so the scroll listener may ask for the next page.
        presenter.setLoading(false)

        // A refresh wipes both the adapter and the local copy before the new page is added.
        if(refreshList){
            adapter?.clearItems()
            leaderboardItems.clear()
        }

        leaderboardItems.addAll(leaderboardData)

        // The empty view depends on the accumulated list, so an empty later page leaves the rows
        // already shown.
        if(leaderboardItems.isEmpty()){
            ll_no_students.visible()
            rv_leaderboard.gone()
        }
        else{
            ll_no_students.gone()
            rv_leaderboard.visible()

            // Only the new page goes to the adapter, since earlier pages are already in it.
            adapter?.addItems(leaderboardData)
        }

    }

    fun setupFilterDialog() {

        filterDialog = BottomSheetDialog(context!!)
        val dialogView = layoutInflater!!.inflate(R.layout.layout_bottom_sheet_payment_filters, null)

        dialogView.tv_heading.text = "Filters"
        dialogView.tv_batches_count.text = "Batches"

        val applyPaymentFilter = dialogView.btn_apply_payment_filter
        val selectAllTV = dialogView.tv_select_all
        val clearAllTV = dialogView.tv_clear_all
        val closeLayout = dialogView.iv_close

        // The date section of the sheet layout is hidden, so only batches can be filtered here.
        dialogView.ll_date.gone()

        val recyclerView = dialogView.rv_batches

        filterPresenter?.setSelectionListener(FilterViewUpdater(this, dialogView.tv_heading,selectAllTV))

        filterDialog?.setOnShowListener(FilterDialogShowListener(this, selectAllTV))

        selectAllTV.setOnClickListener(SelectAllClickListener(this,selectAllTV))

        applyPaymentFilter.setOnClickListener(ApplyFilterClickListener(this))

        clearAllTV.setOnClickListener(ClearFilterClickListener(this, dialogView.tv_heading))

        closeLayout.setOnClickListener(CloseFilterClickListener(this))

        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = filterPresenter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        filterDialog?.setContentView(dialogView)
    }

    override fun showBatches(batchData: ArrayList<NameId>) {
        // Only institute mode shows the filter label, and an empty batch list hides it.
        if(filterType == INSTITUTE){
            if(batchData.isEmpty()){
                tv_filters.gone()
            }
            else{
                // Guard so the batches are stored and the sheet built only once; later calls with
                // data are ignored.
                if(batches.isEmpty()){
                    batches.addAll(batchData)
                    tv_filters.visible()
                    filterPresenter?.setBatches(batchData)
                    setupFilterDialog()

                }
            }
        }
        else{
            tv_filters.gone()
        }
    }

    companion object {

        private const val PARAM_TYPE_VIEW: String = "PARAM_TYPE_VIEW"
        private const val BATCH: String="BATCH"
        private const val INSTITUTE: String="INSTITUTE"
        private const val PARAM_TEST_ID:String="PARAM_TEST_ID"
        private const val PARAM_BATCH_TEST_ID:String="PARAM_BATCH_TEST_ID"
        private const val PARAM_LIMIT:String="PARAM_LIMIT"

       /**
        * Factory without a limit or batch test id; both read back as -1.
        */
       @JvmStatic
       fun newInstance(type: String,mTestId:Int) =
           LeaderboardFragment().apply {
                   arguments = Bundle().apply {
                       putString(PARAM_TYPE_VIEW, type)
                       putInt(PARAM_TEST_ID,mTestId)

                   }
               }

        /**
         * Adds the batch test id used in batch mode; the limit still reads back as -1.
         */
        @JvmStatic
        fun newInstance(type: String,mTestId:Int, mBatchTestId: Int) =
            LeaderboardFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TYPE_VIEW, type)
                    putInt(PARAM_TEST_ID,mTestId)
                    putInt(PARAM_BATCH_TEST_ID,mBatchTestId)
                }
            }

        /**
         * Only type strings equal to BATCH or INSTITUTE lead to any fetch.
         */
        @JvmStatic
        fun newInstance(limit:Int, type: String,mTestId:Int, mBatchTestId: Int) =
            LeaderboardFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TYPE_VIEW, type)
                    putInt(PARAM_TEST_ID,mTestId)
                    putInt(PARAM_LIMIT,limit)
                    putInt(PARAM_BATCH_TEST_ID,mBatchTestId)
                }
            }


    }
}
