/*
 * Forwards a debounced click on the stats screen's edit-marks control to TestStatsFragment by
 * calling onEditMarksClicked; DebouncingOnClickListener decides which clicks reach doClick.
 */
package app.testdetails.stats;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment_ViewBinding;

public class TestStatsEditMarksClickListener extends DebouncingOnClickListener {

    public final TestStatsFragment_ViewBinding viewBinding;
    /**
     * Receives each forwarded click; it is set once in the constructor and called in doClick with
     * no null check, so it must be non-null.
     */
    public final TestStatsFragment fragment;

    public TestStatsEditMarksClickListener(TestStatsFragment_ViewBinding viewBinding,
                                           TestStatsFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    /**
     * Runs for each click that DebouncingOnClickListener passes on; the view argument is ignored.
     */
    @Override
    public void doClick(View view) {
        fragment.onEditMarksClicked();
    }
}
