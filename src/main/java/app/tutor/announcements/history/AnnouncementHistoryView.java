/*
 * Callbacks the presenter drives: pages of history and the batch list arrive here, onHistoryLoaded
 * follows a bulk send or count update, and getBaseActivity supplies date format strings.
 */
package app.tutor.announcements.history;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface AnnouncementHistoryView extends MvpView {

    void onHistoryLoaded();

    void showHistory(ArrayList<NoticeHistoryItem> announcements);

    BaseActivity getBaseActivity();

    void showBatches(ArrayList<BatchList> batches);

    void onNoticeAdded(NoticeHistoryItem notice);
}
