/*
 * Handles a swipe-to-refresh gesture on the paid-fees screen by stopping the swipe spinner and
 * asking PaidFragment to reload its data.
 */
package feepaid.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

public class PaidRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PaidFragment fragment;

    public PaidRefreshListener(final PaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once, so it does not wait for the reload to finish.
        fragment.swipe_refresh_layout.setRefreshing(false);
        PaidFragment.refreshData(fragment);
    }
}
