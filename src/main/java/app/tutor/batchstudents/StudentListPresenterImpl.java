/*
 * Fetches students for a course or a batch in pages of 20, and sends accept or reject decisions
 * for batch requests. Each call is an RxJava chain that works on the io scheduler and delivers on
 * the ui scheduler. The fields searchQuery, offset, hasMore and loading are shared paging state:
 * loads read searchQuery and offset, a full page advances offset, and the scroll listener checks
 * loading and hasMore before asking for more. Errors go to handleError with a Bundle of the call's
 * arguments and an API tag, which onRetry uses to repeat that call.
 */
package app.tutor.batchstudents;

import android.os.Bundle;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentListPresenterImpl<V extends StudentListView> extends BasePresenter<V>
        implements StudentListPresenter<V> {

    /**
     * Sent as-is with every list request. The search listener sets it to null when the search text
     * is cleared.
     */
    public String searchQuery;
    /**
     * Offset of the next page to request. It grows by 20 after each full page and returns to 0
     * only through resetOffset.
     */
    public int offset = 0;
    public boolean hasMore = true;
    /**
     * True from the start of a list load until its response or error is handled. While it is true,
     * the scroll listener does not request another page.
     */
    public boolean loading = false;

    @Inject
    public StudentListPresenterImpl(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadStudents(int courseId, String orderBy) {
        getMvpView().showProgressDialog();
        setLoading(true);
        getCompositeDisposable().add(getDataManager().getCourseStudents(getDataManager().getAuthToken(), courseId, 20, offset, searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListResponse -> {
                    // If the view detached while the request was in flight, the response is
                    // ignored and no state or view is updated.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // A page shorter than 20 is the last one. For example, 13 results set hasMore
                    // to false and leave offset unchanged, while 20 results keep hasMore true and
                    // move offset from 0 to 20 for the next call.
                    if (studentListResponse.getStudentsList().getStudents().size() < 20)
                        setHasMore(false);
                    else {
                        setHasMore(true);
                        offset = offset + 20;
                    }
                    setLoading(false);
                    getMvpView().showStudentList(studentListResponse.getStudentsList());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    setLoading(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_COURSE_ID", courseId);
                    bundle.putString("PARAM_STUDENTS_TYPE", orderBy);
                    // The throwable is cast to RetrofitException for handleError. The bundle
                    // stores courseId under PARAM_COURSE_ID, which is how onRetry tells a course
                    // load from a batch load.
                    handleError((RetrofitException) throwable, bundle, "Student_List_API");
                }));

    }

    /**
     * Builds the body for updateBatchRequest: studentId, plus a type taken from ACCEPT_TUTOR's
     * value when b is true and from REJECT_TUTOR's value otherwise.
     */
    public final JsonObject buildStatusRequest(int id, boolean b) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", id);
        jsonObject.addProperty("type", (b ? AppConstants.TutorRequestType.ACCEPT_TUTOR : AppConstants.TutorRequestType.REJECT_TUTOR).getValue());
        return jsonObject;
    }

    @Override
    public void loadBatchStudents(String batchCode, String orderBy) {
        getMvpView().showProgressDialog();
        setLoading(true);
        // Paging and result handling match loadStudents, but this call also passes orderBy, with
        // null in the argument slot before it.
        getCompositeDisposable().add(getDataManager().getBatchStudents(getDataManager().getAuthToken(), batchCode, null, orderBy, 20, offset, searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListResponse -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    if (studentListResponse.getStudentsList().getStudents().size() < 20)
                        setHasMore(false);
                    else {
                        setHasMore(true);
                        offset = offset + 20;
                    }
                    setLoading(false);
                    getMvpView().showStudentList(studentListResponse.getStudentsList());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    setLoading(false);
                    Bundle bundle = new Bundle();
                    // No PARAM_COURSE_ID is stored here, so onRetry routes this error to the batch
                    // branch.
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putString("PARAM_STUDENTS_TYPE", orderBy);
                    handleError((RetrofitException) throwable, bundle, "Student_List_API");
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String failedApi) {
        if (failedApi.equals("Student_List_API") && bundle.containsKey("PARAM_COURSE_ID"))
            loadStudents(bundle.getInt("PARAM_COURSE_ID"),
                    bundle.getString("PARAM_STUDENTS_TYPE"));
        else if (failedApi.equals("Student_List_API"))
            loadBatchStudents(bundle.getString("param_batch_code"),
                    bundle.getString("PARAM_STUDENTS_TYPE"));
        else if (failedApi.equals("Student_Status_API"))
            updateStudentStatus(bundle.getString("param_batch_code"),
                    bundle.getInt("param_student_id"),
                    bundle.getBoolean("param_is_accepted"));
    }

    @Override
    public void updateStudentStatus(String batchCode, int studentId, boolean status) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateBatchRequest(getDataManager().getAuthToken(), batchCode, buildStatusRequest(studentId, status))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseModel -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onStatusUpdated();
                    getMvpView().showRequestStatus(status);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("param_batch_code", batchCode);
                    bundle.putInt("param_student_id", studentId);
                    bundle.putBoolean("param_is_accepted", status);
                    handleError((RetrofitException) throwable, bundle, "Student_Status_API");
                    getMvpView().onStopView();
                }));
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public boolean getLoading() {
        return loading;
    }

    @Override
    public void resetOffset() {
        // Only offset returns to 0; hasMore and searchQuery keep their current values.
        offset = 0;
    }

    @Override
    public boolean isCurrentCourse(int courseId) {
        // Compares the given id with the value of the data manager's getBatchId().
        return courseId == getDataManager().getBatchId();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
