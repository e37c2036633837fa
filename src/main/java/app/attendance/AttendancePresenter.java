/*
 * Runs the attendance screen's network work. Each public action shows a progress dialog, sends an
 * authenticated request through the data manager on the io scheduler and delivers the result to
 * the view on the ui scheduler. Every subscription is added to the shared CompositeDisposable, and
 * each callback returns early if the view has detached. On failure the call's arguments are packed
 * into a Bundle with an API id and passed to handleError. onRetry later reads the same keys back
 * and re-runs the matching method, so the key names and ids on both sides must stay in step.
 */
package app.attendance;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AttendancePresenter<V extends AttendanceMvpView> extends BasePresenter<V> implements AttendanceMvpPresenter<V> {
    /**
     * Receives its collaborators by injection and hands them all to BasePresenter, which exposes
     * them through the getters used below.
     */
    @Inject
    public AttendancePresenter(AppComponent dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void markAttendance(String batchCode, String attendanceDate, JsonArray attendanceList, boolean sendSMS) {
        // Each call starts with showProgressDialog and ends with onStopView on both success and
        // failure.
        getMvpView().showProgressDialog();
        // The body carries the date, the attendance list and the SMS flag as 1 or 0 (see
        // buildAttendanceRequest), and the auth token is read again from the data manager on every
        // call.
        getCompositeDisposable().add(getDataManager().createBatchAttendance(getDataManager().getAuthToken(), batchCode, buildAttendanceRequest(attendanceDate, attendanceList, sendSMS))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The check runs before any view call, so a response that arrives after the
                    // view detaches is dropped instead of touching a missing view.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Attendance marked successfully !!");
                    getMvpView().onAttendanceMarked();
                    // Reports the sendSMS value the caller passed, not anything read from the
                    // response.
                    getMvpView().showSmsSentStatus(sendSMS);
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putString("param_date_string", attendanceDate);
                    // Bundle has no slot for a JsonArray, so the list is stored as a JSON string
                    // that onRetry parses back with Gson.
                    bundle.putString("param_json_array", new Gson().toJson(attendanceList));
                    bundle.putBoolean("PARAM_SEND_SMS", sendSMS);
                    // Mark_Attendance_API is the id onRetry matches to call markAttendance again.
                    handleError((RetrofitException) throwable, bundle, "Mark_Attendance_API");
                    getMvpView().onStopView();
                }));
    }

    @Override
    public void markTopic(String batchCode, String topicDate, String topicName) {
        getMvpView().showProgressDialog();
        // Topics go through the same updateBatchAttendance endpoint as attendance updates, with a
        // body that holds only attendanceDate and topicName.
        getCompositeDisposable().add(getDataManager().updateBatchAttendance(getDataManager().getAuthToken(), batchCode, buildTopicRequest(topicDate, topicName))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(topicRes -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    getMvpView().showMessage("Topic added successfully !!");
                    // Success calls onTopicSaved and then onTopicAdded; updateTopic differs here
                    // only in calling onTopicUpdated and in its message.
                    getMvpView().onTopicSaved();
                    getMvpView().onTopicAdded();
                }, throwable -> {

                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putString("param_date_string", topicDate);
                    // Key spellings are case-sensitive and must match the ones onRetry reads
                    // exactly, including the upper-case PARAM_TOPIC.
                    bundle.putString("PARAM_TOPIC", topicName);
                    handleError((RetrofitException) throwable, bundle, "MARK_TOPIC_API");

                    getMvpView().onStopView();
                }));
    }

    @Override
    public void updateTopic(String batchCode, String topicDate, String topicName) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateBatchAttendance(getDataManager().getAuthToken(), batchCode, buildTopicRequest(topicDate, topicName))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Topic updated successfully !!");
                    getMvpView().onTopicSaved();
                    getMvpView().onTopicUpdated();

                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putString("param_date_string", topicDate);
                    bundle.putString("PARAM_TOPIC", topicName);
                    handleError((RetrofitException) throwable, bundle, "UPDATE_TOPIC_API");

                    getMvpView().onStopView();
                }));
    }

    /**
     * Example: topic date d and name Algebra give {"attendanceDate":d,"topicName":"Algebra"}.
     */
    public final JsonObject buildTopicRequest(String topicDate, String topicName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attendanceDate", topicDate);
        jsonObject.addProperty("topicName", topicName);
        return jsonObject;
    }

    @Override
    public void loadAttendanceHistory(String batchCode, String attendanceDate) {
        getMvpView().showProgressDialog();
        // The date travels as its own argument rather than in a request body.
        getCompositeDisposable().add(getDataManager().getBatchAttendance(getDataManager().getAuthToken(), batchCode, attendanceDate)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(attendanceItem -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // The items, topic name and average rating all come from the one nested model
                    // inside the response.
                    getMvpView().showAttendanceHistory(attendanceItem.getAttendanceItemModel().getAttendanceItems(), attendanceItem.getAttendanceItemModel().getTopicName(),attendanceItem.getAttendanceItemModel().getAverageRating());

                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putString("param_date_string", attendanceDate);
                    handleError((RetrofitException) throwable, bundle, "Attendance_History_API");
                    getMvpView().onStopView();
                    // A history failure also puts the view into its history error state after
                    // handleError, which the mark and update failures do not do.
                    getMvpView().showHistoryError();
                }));
    }

    @Override
    public boolean isTabSelected(int position) {
        // True only when position equals the page count stored in the data manager; for example,
        // position 2 with a stored count of 2 gives true, and with a count of 3 gives false.
        return position == getDataManager().getPageCount();
    }

    @Override
    public void onRetry(Bundle bundle, String apiId) {
        // Re-issues the failed call named by apiId with the arguments saved in the bundle
        int i;
        // The first switch turns the id into an index, with -1 for any unknown id. The second
        // switch has no case for -1, so an unknown id re-runs nothing. A null apiId throws
        // NullPointerException at this string switch.
        switch (apiId) {
            case "Attendance_Dates_API":
                i = 0;
                break;
            case "Attendance_History_API":
                i = 1;
                break;
            case "Mark_Attendance_API":
                i = 2;
                break;
            case "Update_Attendance_API":
                i = 3;
                break;
            case "MARK_TOPIC_API":
                i = 4;
                break;
            case "UPDATE_TOPIC_API":
                i = 5;
                break;
            default:
                i = -1;
        }
        // Example: "MARK_TOPIC_API" maps to 4, so markTopic runs again with the saved batch code,
        // date and topic; each id here must match the one given to handleError exactly, including
        // case.
        switch (i) {
            case 0:
                loadMarkedDates(bundle.getString("param_batch_code"));
                break;
            case 1:
                loadAttendanceHistory(bundle.getString("param_batch_code"), bundle.getString("param_date_string"));
                break;
            case 2:
                String json = bundle.getString("param_json_array");
                // Rebuilds the attendance list from the JSON string that the failure handler saved
                // before the list is sent again.
                JsonArray attendanceList = new Gson().fromJson(json, JsonArray.class);
                markAttendance(bundle.getString("param_batch_code"), bundle.getString("param_date_string"), attendanceList, bundle.getBoolean("PARAM_SEND_SMS"));
                break;
            case 3:
                String json1 = bundle.getString("param_json_array");
                JsonArray attList = new Gson().fromJson(json1, JsonArray.class);
                updateAttendance(bundle.getString("param_batch_code"), bundle.getString("param_date_string"), attList, bundle.getBoolean("PARAM_SEND_SMS"));
                break;
            case 4:
                markTopic(bundle.getString("param_batch_code"), bundle.getString("param_date_string"), bundle.getString("PARAM_TOPIC"));
                break;
            case 5:
                updateTopic(bundle.getString("param_batch_code"), bundle.getString("param_date_string"), bundle.getString("PARAM_TOPIC"));
                break;
        }
    }

    @Override
    public void loadMarkedDates(String batchCode) {

        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getAttendanceDates(getDataManager().getAuthToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(attendanceDatesModel -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMarkedDates(attendanceDatesModel.getMarkedDates());

                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    // On this path the view is stopped and set to its dates error state before the
                    // bundle is built and handleError runs, the reverse of the other failure
                    // paths.
                    getMvpView().onStopView();
                    getMvpView().showDatesError();
                    Bundle bundle = new Bundle();
                    // Only the batch code is saved because this request takes no date.
                    bundle.putString("param_batch_code", batchCode);
                    handleError((RetrofitException) throwable, bundle, "Attendance_Dates_API");
                }));
    }

    @Override
    public void updateAttendance(String batchCode, String attendanceDate, JsonArray attendanceList, boolean sendSMS) {
        getMvpView().showProgressDialog();
        // Uses the same body as markAttendance but sends it to the update endpoint, and retries
        // under Update_Attendance_API.
        getCompositeDisposable().add(getDataManager().updateBatchAttendance(getDataManager().getAuthToken(), batchCode, buildAttendanceRequest(attendanceDate, attendanceList, sendSMS))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // Here onAttendanceUpdated runs before the message, the opposite order to
                    // markAttendance's success path.
                    getMvpView().onAttendanceUpdated();
                    getMvpView().showMessage("Attendance updated successfully !!");
                    getMvpView().showUpdatedSmsStatus(sendSMS);
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putString("param_date_string", attendanceDate);
                    bundle.putString("param_json_array", new Gson().toJson(attendanceList));
                    bundle.putBoolean("PARAM_SEND_SMS", sendSMS);
                    handleError((RetrofitException) throwable, bundle, "Update_Attendance_API");
                    getMvpView().onStopView();
                }));
    }

    /**
     * sendSMS becomes a number rather than a JSON boolean: true gives "sendSMS":1 and false gives
     * "sendSMS":0, next to attendanceDate and the attendanceList array.
     */
    public final JsonObject buildAttendanceRequest(String date, JsonArray attendanceList, boolean sendSMS) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("attendanceDate", date);
        requestObject.add("attendanceList", attendanceList);
        requestObject.addProperty("sendSMS", sendSMS ? 1 : 0);
        return requestObject;
    }
}
