/*
 * Click handler that forwards every click to the fragment's retry method; the clicked view plays
 * no part.
 */
package app.bellavia.list;

import android.view.View;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

public class BellaViaRetryClickListener implements View.OnClickListener {

    public final BellaViaFragment fragment;

    public BellaViaRetryClickListener(BellaViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.retry();
    }
}
