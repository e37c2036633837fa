package app.tutor.announcements.history;

import co.valmera.app.data.model.notices.history.NoticeHistoryItem;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface AnnouncementHistoryPresenterContract<V extends AnnouncementHistoryView> extends MvpPresenter<V> {

    void setSearchQuery(String query);

    String formatDate(String time);

    void resetPagination();

    boolean canLoadMore();

    boolean isLoading();

    void setLoading(boolean loading);

    void fetchNotices(String batchCode);

    void fetchAnnouncements(int courseId);

    /**
     * Only tutors send this request; the result is reported to the view through onHistoryLoaded.
     */
    void loadNoticeCount(int courseId, int batchId, int tutorId);

    boolean isCourseSelected(int courseId);

    String buildAuthorLine(String time, String administratorName);

    ArrayList<NoticeHistoryItem> addDateHeaders(boolean showNoFooter, NoticeHistoryItem previousNoticeItem, ArrayList<NoticeHistoryItem> noticeList);

    /**
     * The tutor's classroom batches, to send a notice to several of them.
     */
    void loadBatches();

    /**
     * Sends a notice to one batch (the view gets it back) or to several.
     */
    void addNotice(ArrayList<String> batchCodes, String description);
}
