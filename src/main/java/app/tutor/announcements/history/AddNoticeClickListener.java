/*
 * Routes a tap on the announcement list's header row to that row's holder, which handles adding a
 * notice. The ButterKnife debouncing base drops further taps until its queued re-enable runs, so a
 * double tap reaches onAddNoticeClicked once.
 */
package app.tutor.announcements.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryAdapter;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding;

public class AddNoticeClickListener extends DebouncingOnClickListener {
    public final AnnouncementHistoryAdapter.MainHeaderViewHolder holder;
    public final AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding viewBinding;

    public AddNoticeClickListener(AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding viewBinding, AnnouncementHistoryAdapter.MainHeaderViewHolder holder) {
        this.viewBinding = viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onAddNoticeClicked();
    }
}
