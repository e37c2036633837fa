/*
 * Presenter for one announcement preview screen that runs delete and update requests against the
 * data component and relays the outcomes to the attached view. Requests run on the io scheduler
 * and are observed on the ui scheduler. Each request shows a progress dialog first, and its
 * subscription goes into the shared composite disposable. On failure the view's progress stops, a
 * message is shown, and a bundle of the call's arguments plus a request tag goes to handleError;
 * onRetry reads back the same keys and tag to repeat the matching call. It also derives display
 * strings from a content string and builds the posted-by line.
 */
package app.announcement.preview;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AnnouncementPreviewPresenterImpl<V extends AnnouncementPreviewView> extends BasePresenter<V> implements AnnouncementPreviewPresenter<V> {

    @Inject
    public AnnouncementPreviewPresenterImpl(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getDisplayName(String content) {
        // The insertion point is just past the "upload/" marker: its index plus its 7 characters.
        // If the marker is missing, indexOf gives -1, so position 6 is passed instead.
        return DateUtils.insertAt(content, "w_300,h_300,e_blur:500/", content.indexOf("upload/") + 7);
    }

    @Override
    public String getDisplayTitle(String content) {
        // Returns the extension including the dot, e.g. "x.pdf" gives ".pdf"; with no dot, "".
        int dot = content.lastIndexOf(".");
        return dot < 0 ? "" : content.substring(dot);
    }

    @Override
    public String getDisplayLabel(String content) {
        // Keeps the text after the last slash, so "a/b/c.png" gives "c.png". With no slash,
        // lastIndexOf is -1 and the whole string is returned.
        return content.substring(content.lastIndexOf("/") + 1);
    }

    @Override
    public void deleteAnnouncement(String batchCode, int announcementId) {
        // Batch delete, keyed by batch code. Its retry bundle has no "PARAM_COURSE_ID" key, which
        // is how onRetry tells it apart from the course variant.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().deleteBatchAnnouncement(getDataManager().getAuthToken(), batchCode, announcementId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // The result can arrive after the screen has detached, so the handler returns
                    // early rather than call into a missing view.
                    if (!isViewAttached()) {
                        return;
                    }

                    // On success the screen is told of the deletion, progress is stopped, and then
                    // the screen is finished.
                    getMvpView().onAnnouncementDeleted();
                    getMvpView().onStopView();
                    getMvpView().finishScreen();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    getMvpView().showMessage("Error deleting announcement !!\nTry again");
                    // These keys must match the ones onRetry reads back for the "Delete_API" tag.
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putInt("param_announcement_id", announcementId);
                    handleError((RetrofitException) throwable, bundle, "Delete_API");
                }));
    }

    /**
     * Builds the request body for both update overloads; for example, "hi" becomes
     * {"description":"hi"}.
     */
    public final JsonObject buildDescriptionBody(String description) {
        JsonObject hashMap = new JsonObject();
        hashMap.addProperty("description", description);
        return hashMap;
    }

    @Override
    public String getDefaultTitle() {
        return getMvpView().getDescription();
    }

    @Override
    public String getPostedByText(String dateTime, String name) {
        // Converts the server date between two string-resource formats, giving text such as "by
        // Tutor at " followed by the converted date. It needs an attached view to reach the
        // activity's resources.
        return "by " + name + " at " + DateUtils.convertDateFormat(dateTime, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), getMvpView().getBaseActivity().getString(R.string.chat_date_format));
    }

    @Override
    public boolean isOwner(int userId) {
        // True only when the id equals the user id held by the data component.
        return userId == getDataManager().getUserId();
    }

    @Override
    public void onRetry(Bundle data, String requestTag) {
        // Dispatch is by tag first, then by whether the bundle holds "PARAM_COURSE_ID", which only
        // the course overloads write. Any other tag does nothing.
        if (requestTag.equals("Delete_API")) {
            if (data.containsKey("PARAM_COURSE_ID")) {
                deleteAnnouncement(data.getInt("PARAM_COURSE_ID"), data.getInt("param_announcement_id"));
            } else {
                deleteAnnouncement(data.getString("param_batch_code"), data.getInt("param_announcement_id"));
            }
        } else if (requestTag.equals("Update_API")) {
            if (data.containsKey("PARAM_COURSE_ID")) {
                updateAnnouncement(data.getInt("PARAM_COURSE_ID"), data.getInt("param_announcement_id"), data.getString("param_description"));
            } else {
                updateAnnouncement(data.getString("param_batch_code"), data.getInt("param_announcement_id"), data.getString("param_description"));
            }
        }
    }

    @Override
    public void deleteAnnouncement(int courseId, int announcementId) {
        getMvpView().showProgressDialog();
        // Course delete, keyed by int course id; it follows the same success path as the batch
        // variant.
        getCompositeDisposable().add(getDataManager().deleteCourseAnnouncement(getDataManager().getAuthToken(), courseId, announcementId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onAnnouncementDeleted();
                    getMvpView().onStopView();
                    getMvpView().finishScreen();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showMessage("Error editing announcement !!\nTry again");
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // Storing the course id is what routes a retry back to this int overload.
                    bundle.putInt("PARAM_COURSE_ID", courseId);
                    bundle.putInt("param_announcement_id", announcementId);
                    handleError((RetrofitException) throwable, bundle, "Delete_API");
                }));
    }

    @Override
    public void updateAnnouncement(String batchCode, int announcementId, String description) {
        getMvpView().showProgressDialog();
        // Batch update: the new text travels in the JSON body from buildDescriptionBody.
        getCompositeDisposable().add(getDataManager().updateBatchAnnouncement(getDataManager().getAuthToken(), batchCode, announcementId, buildDescriptionBody(description))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // The view is handed the submitted description directly, without refetching
                    // the announcement.
                    getMvpView().showDescription(description);
                    getMvpView().onStopView();
                    getMvpView().onAnnouncementUpdated();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showMessage("Error editing announcement !!\nTry again");
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putInt("param_announcement_id", announcementId);
                    // The description is kept so a retry resends the same text.
                    bundle.putString("param_description", description);
                    handleError((RetrofitException) throwable, bundle, "Update_API");
                }));
    }

    @Override
    public void updateAnnouncement(int courseId, int announcementId, String description) {
        getMvpView().showProgressDialog();
        // Course update: the same flow as the batch update, with an int course id.
        getCompositeDisposable().add(getDataManager().updateCourseAnnouncement(getDataManager().getAuthToken(), courseId, announcementId, buildDescriptionBody(description))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showDescription(description);
                    getMvpView().onStopView();
                    getMvpView().onAnnouncementUpdated();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showMessage("Error deleting announcement !!\nTry again");
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_COURSE_ID", courseId);
                    bundle.putInt("param_announcement_id", announcementId);
                    bundle.putString("param_description", description);
                    handleError((RetrofitException) throwable, bundle, "Update_API");
                }));
    }
}
