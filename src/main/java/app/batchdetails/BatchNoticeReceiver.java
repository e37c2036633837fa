/*
 * Broadcast receiver that reads the announcement parcelled under "param_new_announcement" in the
 * received intent and adds it to the notices tab of the batch details activity it was built with.
 */
package app.batchdetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;

public class BatchNoticeReceiver extends BroadcastReceiver {

    public final BatchDetailsActivity activity;

    public BatchNoticeReceiver(BatchDetailsActivity batchDetailsActivity) {
        this.activity = batchDetailsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NoticeHistoryItem newAnnouncement = intent.getParcelableExtra("param_new_announcement");
        BatchDetailsActivity.getNoticesTab(activity).addNotice(newAnnouncement);
    }
}
