/*
 * Loads attendance data through the data manager and reports it to an attached view. Each fetch
 * shows a progress dialog, runs the request on the io scheduler, delivers on the ui scheduler, and
 * adds the subscription to the shared CompositeDisposable. Both callbacks first check that the
 * view is still attached, then stop the progress view. Failures go to handleError with a Bundle of
 * the call's arguments and a tag, and onRetry matches that tag to call the same method again with
 * those arguments.
 */
package app.attendance.presenter;

import android.os.Bundle;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.calendarview.VerticalDayModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class AttendancePresenter<V extends AttendanceView> extends BasePresenter<V> implements AttendanceMvpPresenter<V> {

    @Inject
    public AttendancePresenter(AppComponent dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ArrayList<VerticalDayModel> buildDayModels(ArrayList<String> monthAttendanceList) {
        // An empty input gives an empty list; two strings give two models in the same order.
        ArrayList<VerticalDayModel> verticalDayModels = new ArrayList<>();
        VerticalDayModel verticalDayModel;
        for (String day: monthAttendanceList) {
            verticalDayModel = new VerticalDayModel(day);
            verticalDayModels.add(verticalDayModel);
        }
        return verticalDayModels;
    }

    @Override
    public int getAttendanceMonthCount() {
        // Returns the month count the data manager holds; no request is made.
        return getDataManager().getMonthCount();
    }

    @Override
    public void fetchTutorMonths(String batchCode, int studentId) {
        // The dialog shown here is closed by onStopView in whichever callback runs, but only while
        // the view is still attached.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getBatchAttendanceMonths(getDataManager().getAuthToken(), batchCode, studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentAttendanceMonthsModel -> {
                    // A result that arrives after the view has detached is dropped without
                    // touching the view.
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The tutor response gives only the month list, so attended and total counts
                    // are passed as 0 and 0.
                    getMvpView().showMonthSummary(studentAttendanceMonthsModel.getStudentAttendanceMonths(), 0, 0);
                }, throwable -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    // The batch code and student id saved here are the values onRetry reads back
                    // under the API_ATTENDANCE_MONTHS_FOR_TUTOR tag.
                    bundle.putInt("PARAM_STUDENT_ID", studentId);
                    handleError((RetrofitException) throwable, bundle, "API_ATTENDANCE_MONTHS_FOR_TUTOR");
                }));
    }

    @Override
    public String formatAttendanceDate(String attendanceDate) {
        // Hands the string and two patterns read from the view's activity resources to
        // DateUtils.formatDate, so it needs an attached view.
        return DateUtils.formatDate(attendanceDate, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), getMvpView().getBaseActivity().getString(R.string.date_format_day_month_year));
    }

    @Override
    public void fetchTutorMonthAttendance(String batchCode, String month) {
        getMvpView().showProgressDialog();

        // The student id is taken from the view when the request is built, so the view must hold a
        // student; AttendanceMonthListener routes here only in that case.
        getCompositeDisposable().add(getDataManager().getStudentMonthAttendance(getDataManager().getAuthToken(), getMvpView().getStudent().getStudentId(), batchCode, month)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentAttendanceAttendanceModel -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The tutor response exposes the records directly, with no attendance data
                    // wrapper as in the student request.
                    getMvpView().showStudentAttendances(studentAttendanceAttendanceModel.getStudentAttendances());
                }, throwable -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // Only batch code and month are saved; on retry the student id is read from
                    // the view again.
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    bundle.putString("PARAM_MONTH", month);
                    handleError((RetrofitException) throwable, bundle, "API_ATTENDANCE_FOR_MONTH_FOR_TUTOR");
                }));
    }

    @Override
    public void fetchMonthAttendance(String batchCode, String month) {
        getMvpView().showProgressDialog();

        // A viewed child of -1 (a student viewing their own) is sent as null, which leaves that
        // parameter out of the request.
        getCompositeDisposable().add(getDataManager().getStudentAttendance(getDataManager().getAuthToken(), batchCode, month,
                getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(attendanceModel -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // In the student response the records sit under getAttendanceData.
                    getMvpView().showStudentAttendances(attendanceModel.getAttendanceData().getStudentAttendances());
                }, throwable -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    bundle.putString("PARAM_MONTH", month);
                    // onRetry maps this tag back to fetchMonthAttendance with the saved batch code
                    // and month.
                    handleError((RetrofitException) throwable, bundle, "API_ATTENDANCE_FOR_MONTH");
                }));
    }

    @Override
    public void fetchAttendanceMonths(String batchCode) {
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getStudentAttendanceMonthsList(getDataManager().getAuthToken(), batchCode,
                getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentAttendanceMonthsModel -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The student response carries classes attended and total classes along with
                    // the month list, and both counts go to the view for its summary.
                    getMvpView().showMonthSummary(studentAttendanceMonthsModel.getStudentAttendanceMonths().getAttendanceMonths(),
                            studentAttendanceMonthsModel.getStudentAttendanceMonths().getClassesAttended(),
                            studentAttendanceMonthsModel.getStudentAttendanceMonths().getTotalClasses());
                }, throwable -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    handleError((RetrofitException) throwable, bundle, "API_ATTENDANCE_MONTHS");
                }));
    }

    /**
     * Builds the feedback request body from four properties; the attendance date is sent as stored
     * on the record, without going through formatAttendanceDate.
     */
    public final JsonObject buildFeedbackParams(String batchCode, StudentAttendance studentAttendance) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("feedback", studentAttendance.getFeedback());
        jsonObject.addProperty("rating", studentAttendance.getRating());
        jsonObject.addProperty("batchCode", batchCode);
        jsonObject.addProperty("attendanceDate", studentAttendance.getAttendanceDate());
        return jsonObject;
    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // Each tag is one set by a failure callback in this class, and the Bundle holds that
        // call's arguments; a tag matching none of them does nothing.
        if (tag.equals("API_ATTENDANCE_MONTHS")) {
            fetchAttendanceMonths(data.getString("PARAM_BATCH_CODE"));
        } else if (tag.equals("API_ATTENDANCE_FOR_MONTH")) {
            fetchMonthAttendance(data.getString("PARAM_BATCH_CODE"), data.getString("PARAM_MONTH"));
        } else if (tag.equals("API_ATTENDANCE_FOR_MONTH_FOR_TUTOR")) {
            fetchTutorMonthAttendance(data.getString("PARAM_BATCH_CODE"), data.getString("PARAM_MONTH"));
        } else if (tag.equals("API_ATTENDANCE_MONTHS_FOR_TUTOR")) {
            // The tutor failure callback stores the student id under this key, so the retried call
            // gets the same id.
            fetchTutorMonths(data.getString("PARAM_BATCH_CODE"), data.getInt("PARAM_STUDENT_ID"));
        } else if (tag.equals("API_STUDENT_FEEDBACK")) {
            // The record comes back as the Parcelable stored by the failure callback of
            // submitFeedback.
            submitFeedback(data.getString("PARAM_BATCH_CODE"), data.getParcelable("PARAM_STUDENT_ATTENDANCE"));
        }
    }

    @Override
    public void submitFeedback(String batchCode, StudentAttendance studentAttendance) {
        getMvpView().showProgressDialog();

        // The body is built once per call from the current record, so a retry rebuilds it from the
        // saved record.
        getCompositeDisposable().add(getDataManager().sendStudentFeedback(getDataManager().getAuthToken(), buildFeedbackParams(batchCode, studentAttendance))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feedbackResponse -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // On success the view receives the same record that was sent, and showRetry is
                    // then called.
                    getMvpView().showFeedbackSaved(studentAttendance);
                    getMvpView().showRetry();
                }, throwable -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    bundle.putParcelable("PARAM_STUDENT_ATTENDANCE", studentAttendance);
                    handleError((RetrofitException) throwable, bundle, "API_STUDENT_FEEDBACK");
                }));

    }
}
