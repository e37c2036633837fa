/*
 * Finds the header row's add-notice view and hands its tap to a listener that receives this
 * binding and the holder; unbind removes that listener and drops both references.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.announcements.history.AddNoticeClickListener;

/**
 * Routes the add row's tap to its holder.
 */
public class AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding implements Unbinder {
    public AnnouncementHistoryAdapter.MainHeaderViewHolder target;
    public View addView;

    public AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding(AnnouncementHistoryAdapter.MainHeaderViewHolder target, View source) {
        this.target = target;
        addView = Utils.findRequiredView(source, R.id.tv_add_notice, "method 'onAddNoticeClicked'");
        addView.setOnClickListener(new AddNoticeClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
