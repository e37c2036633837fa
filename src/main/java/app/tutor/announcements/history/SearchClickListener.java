/*
 * Sends a tap on the search control to AnnouncementHistoryFragment.onSearchClicked. It goes
 * through ButterKnife's debouncing base, so repeated taps before its main-thread re-enable post
 * collapse into one call.
 */
package app.tutor.announcements.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    public final AnnouncementHistoryFragment_ViewBinding attachedBinding;
    public final AnnouncementHistoryFragment fragment;

    public SearchClickListener(AnnouncementHistoryFragment_ViewBinding attachedBinding, AnnouncementHistoryFragment fragment) {
        this.attachedBinding = attachedBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSearchClicked();
    }
}
