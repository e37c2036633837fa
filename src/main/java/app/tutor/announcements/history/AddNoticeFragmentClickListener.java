/*
 * Forwards a tap on the fragment's add-notice control to
 * AnnouncementHistoryFragment.onAddNoticeClicked. The debouncing base class calls doClick for the
 * first tap and ignores later ones until its re-enable post runs on the main thread.
 */
package app.tutor.announcements.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment_ViewBinding;

public class AddNoticeFragmentClickListener extends DebouncingOnClickListener {
    public final AnnouncementHistoryFragment_ViewBinding viewBinding;
    public final AnnouncementHistoryFragment fragment;

    public AddNoticeFragmentClickListener(AnnouncementHistoryFragment_ViewBinding viewBinding, AnnouncementHistoryFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAddNoticeClicked();
    }
}
