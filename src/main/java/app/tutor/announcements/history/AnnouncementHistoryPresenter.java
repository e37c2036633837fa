/*
 * Loads, pages and sends announcements for a batch or course screen, running RxJava work on the
 * scheduler provider's io and ui threads and holding those subscriptions in the shared
 * CompositeDisposable. The fetch methods read and advance the offset, pageSize, searchQuery and
 * hasMore fields. The scroll listener sets loading before a fetch, and fetchNotices and
 * fetchAnnouncements clear it on reply or error. Failures go to handleError with a tag and a
 * bundle of the call's arguments, and onRetry maps that tag back to the same call. The Retrofit
 * Call objects in addNotice run through send.
 */
package app.tutor.announcements.history;

import android.os.Bundle;

import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.ApiEnums;
import app.deeplink2.DateUtils;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import javax.inject.Inject;

public class AnnouncementHistoryPresenter<V extends AnnouncementHistoryView> extends BasePresenter<V> implements AnnouncementHistoryPresenterContract<V> {
    /**
     * Number of items already received; it is sent as the next page's start and only grows after a
     * full page.
     */
    public int offset = 0;
    public int pageSize = 10;
    public String searchQuery;
    /**
     * True after a full page, meaning another page may exist; canLoadMore reports it.
     */
    public boolean hasMore = false;
    /**
     * Guard set by the scroll listener to stop duplicate page requests while one is in flight.
     */
    public boolean loading = false;

    @Inject
    public AnnouncementHistoryPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void resetPagination() {
        // searchQuery is kept, so a reload after a search starts again at offset 0 with the same
        // filter.
        offset = 0;
        pageSize = 10;
        hasMore = false;
        loading = false;
    }

    @Override
    public void fetchNotices(final String batchCode) {
        getMvpView().showProgressDialog();
        Observable<NoticeHistoryModel> toSubscribe;

        // Tutors read the batch's announcements; other users go through the student endpoint.
        if (isTutor()) {
            toSubscribe = getDataManager().getBatchAnnouncements(getDataManager().getAuthToken(), batchCode, pageSize, offset, searchQuery);
        } else {

            // A parent's viewed child (AppPreferences.getCartCount); -1, a student's own notices, is
            // sent as null.
            toSubscribe = getDataManager().getStudentAnnouncements(getDataManager().getAuthToken(), batchCode,
                    pageSize, offset, searchQuery, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount());
        }
        getCompositeDisposable().add(toSubscribe.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(noticeHistoryModel -> {
                    // Replies that arrive after the view has detached are dropped, since the
                    // handlers below call into it.
                    if (!isViewAttached()) {
                        return;
                    }

                    setLoading(false);
                    // A short page marks the end. With pageSize 10, replies of 10 and then 4 items
                    // first set hasMore true with offset 10, then set it false and leave offset at
                    // 10.
                    if (noticeHistoryModel.getData().size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                        offset += noticeHistoryModel.getData().size();
                    }
                    getMvpView().showHistory(noticeHistoryModel.getData());
                    getMvpView().onStopView();

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    setLoading(false);
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The batch code goes into the bundle so onRetry can repeat this exact
                    // request.
                    bundle.putString("param_batch_code", batchCode);
                    handleError((RetrofitException) throwable, bundle, "Notice_History_API");
                }));
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    @Override
    public String formatDate(String time) {
        // Parses with the app's GMT pattern and returns a day-level form, so addDateHeaders can
        // compare two times by day; it needs an attached view for the string resource.
        return DateUtils.convertDateFormat(time,
                getMvpView().getBaseActivity()
                        .getString(R.string.date_format_Z_gmt),
                "dd  MMM  yyyy");
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void fetchAnnouncements(int courseId) {
        getMvpView().showProgressDialog();

        // Same paging rules as fetchNotices, applied to the course endpoint's announcement list.
        getCompositeDisposable().add(getDataManager().getCourseAnnouncements(getDataManager().getAuthToken(), courseId, pageSize, offset,
                searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    setLoading(false);

                    if (model.getAnnouncementDataModel().getAnnouncements().size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                        offset += model.getAnnouncementDataModel().getAnnouncements().size();
                    }
                    getMvpView().showHistory(model.getAnnouncementDataModel().getAnnouncements());
                    getMvpView().onStopView();

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    setLoading(false);
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("param_course_id", courseId);
                    handleError((RetrofitException) throwable, bundle, "Course_Announcements_API");
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Tags and bundle keys here must match those given to handleError and stored by addNotice;
        // Batch_List_API, or any other tag, falls to default and is not retried.
        switch (tag) {
            case "Notice_History_API":
                fetchNotices(bundle.getString("param_batch_code"));
                break;
            case "Add_Notice_API":
                addNotice(bundle.getStringArrayList("param_batch_codes"), bundle.getString("param_description"));
                break;
            case "Course_Announcements_API":
                fetchAnnouncements(bundle.getInt("param_course_id"));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNoticeCount(int courseId, int batchId, int tutorId) {
        // The progress dialog is only shown when a view is attached, and the count update itself
        // is only sent for tutors.
        if (isViewAttached()) {
            getMvpView().showProgressDialog();
        }
        if (isTutor()) {
            // Enqueued directly rather than through send; NoticeHistoryCallback reports back
            // through onHistoryLoaded.
            getDataManager().updateResellerAnnouncement(getDataManager().getAuthToken(), courseId,
                    batchId, tutorId).enqueue(new NoticeHistoryCallback(this));
        }
    }

    @Override
    public String buildAuthorLine(String time, String author) {
        // Result is "by " plus the author plus " at " plus the time, reformatted from the GMT
        // pattern to the chat date pattern.
        String date = DateUtils.convertDateFormat(time,
                getMvpView().getBaseActivity()
                        .getString(R.string.date_format_Z_gmt),
                getMvpView().getBaseActivity()
                        .getString(R.string.chat_date_format));

        return "by " + author + " at " + date;
    }

    @Override
    public boolean isCourseSelected(int courseId) {
        // Compares the given course id with the data manager's stored getBatchId value.
        return courseId == getDataManager().getBatchId();
    }

    @Override
    public ArrayList<NoticeHistoryItem> addDateHeaders(boolean fromHeader, NoticeHistoryItem lastItem, ArrayList<NoticeHistoryItem> newItems) {
        // Builds a new list with a header entry (a NoticeHistoryItem made with true) before each
        // change of day. Each item is compared with the one before it, or the first with lastItem
        // from the earlier page. Example: lastItem null and items on days A, A, B give header A,
        // item, item, header B, item, five entries.
        ArrayList<NoticeHistoryItem> noticeList = new ArrayList<>();
        for (int i = 0; i < newItems.size(); i++) {
            NoticeHistoryItem it = newItems.get(i);

            // With no earlier item, the first new item always opens a day, so it gets a header
            // without any comparison.
            if (lastItem == null && i == 0) {
                noticeList.add(new NoticeHistoryItem(newItems.get(i).getTime(), true));
                // Unless fromHeader is set, items are marked with status -1 in place, so the
                // caller's newItems list is changed as well.
                if (!fromHeader) {
                    newItems.get(i).setStatus(-1);
                }
                noticeList.add(newItems.get(i));
            } else {
                String thisDate = formatDate(it.getTime());

                // Here lastItem is non-null when i == 0, because the null case was taken above.
                NoticeHistory prev = i == 0 ? lastItem : newItems.get(i - 1);
                String prevDate = formatDate(prev.getTime());

                if (!thisDate.equals(prevDate)) {
                    noticeList.add(new NoticeHistoryItem(it.getTime(), true));
                }

                if (!fromHeader) {
                    it.setStatus(-1);
                }
                noticeList.add(it);
            }
        }

        return noticeList;
    }

    @Override
    public void loadBatches() {
        getMvpView().showProgressDialog();
        // Asks for batches under the OFFLINE filter value; errors go to handleError with no
        // bundle.
        getCompositeDisposable().add(getDataManager().getTotalBatchesByType(getDataManager().getAuthToken(), ApiEnums.BatchFilter.OFFLINE.getValue())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showBatches(model.getTotalBatches().getBatchesList());
                }, throwable -> handleError((RetrofitException) throwable, null, "Batch_List_API")));
    }

    @Override
    public void addNotice(ArrayList<String> batchCodes, String description) {
        getMvpView().showProgressDialog();
        JsonObject body = new JsonObject();
        body.addProperty("description", description);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("param_batch_codes", batchCodes);
        bundle.putString("param_description", description);
        // A single code goes to the single-batch endpoint with NoticeAddedCallback, which gets the
        // retry bundle. Two or more codes, or an empty list, are sent together as a batchCodes
        // array in the same body, and NoticeHistoryCallback reports back.
        if (batchCodes.size() == 1) {
            send(getDataManager().createBatchAnnouncementCall(getDataManager().getAuthToken(), batchCodes.get(0), body),
                    new NoticeAddedCallback(this, bundle));
        } else {
            JsonArray codes = new JsonArray();
            for (String batchCode : batchCodes) {
                codes.add(batchCode);
            }
            body.add("batchCodes", codes);
            send(getDataManager().createBatchAnnouncements(getDataManager().getAuthToken(), body), new NoticeHistoryCallback(this));
        }
    }

    /**
     * Runs a call on the presenter's schedulers and hands its reply (or failure) to the callback on
     * the screen's thread.
     */
    private <T> void send(Call<T> call, Callback<T> callback) {
        // call::execute blocks, so subscribeOn io keeps it off the main thread. A non-2xx reply
        // still arrives in onResponse as a Response, while network or conversion errors reach
        // onFailure. Holding the subscription in the composite means clearing it drops the pending
        // delivery.
        getCompositeDisposable().add(Observable.fromCallable(call::execute)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> callback.onResponse(call, response), throwable -> callback.onFailure(call, throwable)));
    }
}
