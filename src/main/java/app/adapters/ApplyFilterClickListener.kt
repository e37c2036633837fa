/*
 * Applies the batch choices from the filter sheet: copies the adapter's selected ids into the
 * fragment's set, tints the filter label blue with a dotted icon when any batch is chosen or grey
 * otherwise, reloads the leaderboard from its first page and closes the sheet.
 */
package app.adapters

import android.view.View
import androidx.core.content.ContextCompat
import co.nedstark.icsa.R
import kotlinx.android.synthetic.main.fragment_leader_board.*

class ApplyFilterClickListener(private val fragment:LeaderboardFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val selectedBatchItem = fragment.filterPresenter?.selectedIds
        // Cleared first so that a null adapter selection leaves no batch filter at all.
        fragment.selectedBatchIds.clear()

        if(selectedBatchItem!=null){
            fragment.selectedBatchIds.addAll(selectedBatchItem)
        }

        if (fragment.selectedBatchIds.size>0) {
            fragment.tv_filters.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.royalblue))
            fragment.tv_filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_green_dot_color_blue, 0)
        } else {
            fragment.tv_filters.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorSecondaryText))
            fragment.tv_filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_outline, 0)
        }

        fragment.fetchLeaderboard(true, fragment.limit)

        fragment.filterDialog?.cancel()

    }

}
