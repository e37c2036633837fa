/*
 * Forwards a view click to FeeRecordActivity.onNextClicked. Clicks arriving before the Butterknife
 * base class re-enables itself are dropped, and the stored binding plays no part in handling them.
 */
package app.feerecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity_ViewBinding;

public class NextClickListener extends DebouncingOnClickListener {
    public final FeeRecordActivity activity;
    public final FeeRecordActivity_ViewBinding binding;

    public NextClickListener(FeeRecordActivity_ViewBinding binding, FeeRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onNextClicked();
    }
}
