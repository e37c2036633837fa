/*
 * Forwards a view click to FeeRecordActivity.onSelectStudentClicked. The Butterknife base class
 * skips clicks that arrive before it re-enables itself, and the binding reference is kept but not
 * used.
 */
package app.feerecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity_ViewBinding;

public class StudentClickListener extends DebouncingOnClickListener {
    public final FeeRecordActivity activity;
    public final FeeRecordActivity_ViewBinding binding;

    public StudentClickListener(FeeRecordActivity_ViewBinding binding, FeeRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSelectStudentClicked();
    }
}
