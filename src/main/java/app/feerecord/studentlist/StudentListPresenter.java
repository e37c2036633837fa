/*
 * Drives the student list screen's data loading. It fetches pages of students through either the
 * all-students call or the tutor search call, and it also fetches the batch list. Each request
 * runs as RxJava work on the io scheduler and delivers its result on the ui scheduler. The paging
 * state (offset, pageSize, hasMore, loading) and the search query live here and are shared by both
 * student calls, so resetPagination should run before a fresh search. Failures go to handleError
 * with a bundle and a tag that onRetry later uses to repeat the same request.
 */
package app.feerecord.studentlist;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentListPresenter<V extends StudentListView> extends BasePresenter<V>
        implements StudentListPresenterContract<V> {

    /**
     * Holds the number of students already fetched. It is sent as the request offset and advances
     * only after a full page arrives.
     */
    public int offset = 0;
    public int pageSize = 10;
    public String searchQuery;
    /**
     * Becomes false once a page returns fewer than pageSize students, which stops further paging
     * requests.
     */
    public boolean hasMore = true;
    /**
     * True from the start of a student request until its result or error arrives; callers check it
     * to avoid overlapping requests.
     */
    public boolean loading = false;

    @Inject
    public StudentListPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void resetPagination() {
        // Without this reset, the offset and hasMore left over from an earlier query would carry
        // into the next request.
        offset = 0;
        pageSize = 10;
        hasMore = true;
        loading = false;
    }

    @Override
    public void searchStudents(String filterQueryId) {
        getMvpView().showProgressDialog();
        setLoading(true);
        getCompositeDisposable().add(getDataManager().getAllStudents(getDataManager().getAuthToken(),
                pageSize, offset, searchQuery, filterQueryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    // Results that arrive after the view has detached are dropped without touching
                    // the view.
                    if (!isViewAttached()) {
                        return;
                    }
                    setLoading(false);
                    // With pageSize 10, a reply of 10 students moves offset from 0 to 10 and keeps
                    // hasMore true. A reply of 4 sets hasMore to false and leaves offset where it
                    // was.
                    if (res.getAllStudentsModel().getStudentsList().size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                        offset += res.getAllStudentsModel().getStudentsList().size();
                    }
                    getMvpView().onStopView();
                    getMvpView().showStudents(res.getAllStudentsModel().getStudentsList());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // The filter IDs go into the bundle under this tag so that onRetry can replay
                    // this exact call.
                    Bundle extras = new Bundle();
                    extras.putString("PARAM_FILTER_IDS", filterQueryId);
                    setLoading(false);
                    getMvpView().onStopView();
                    handleError((RetrofitException) throwable, extras, "API_ALL_STUDENTS");
                }));
    }

    @Override
    public void loadAllStudents() {
        getMvpView().showProgressDialog();
        // Fetches the batch list, passing the type as null, and hands the result to showBatches.
        // On failure it only stops the progress indicator.
        getCompositeDisposable().add(getDataManager().getTotalBatchesByType(getDataManager().getAuthToken(), (Integer) null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchesModel -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showBatches(batchesModel);
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                }));

    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public boolean isPremium() {
        // Reports premium only when the stored login-attempt count equals exactly 1.
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public void loadFilteredStudents(int caretakerTutorId, String filterQueryId) {
        getMvpView().showProgressDialog();
        setLoading(true);
        // A caretakerTutorId of -1 is sent as null. The search query and paging values are the
        // same fields that searchStudents uses.
        getCompositeDisposable().add(getDataManager().searchTutorStudents(getDataManager().getAuthToken(), pageSize, offset, searchQuery, 1,
                caretakerTutorId == -1 ? null : caretakerTutorId, filterQueryId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentBaseResponse -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            setLoading(false);
                            if (studentBaseResponse.getStudentsList().size() < pageSize) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                                offset += studentBaseResponse.getStudentsList().size();
                            }
                            getMvpView().onStopView();
                            getMvpView().showStudents(studentBaseResponse.getStudentsList());
                        },
                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            setLoading(false);
                            getMvpView().onStopView();

                            Bundle extras = new Bundle();
                            // Both the tutor ID and the filter IDs are stored, so a retry rebuilds
                            // the same request.
                            extras.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                            extras.putString("PARAM_FILTER_IDS", filterQueryId);
                            handleError((RetrofitException) throwable, extras, "Students_List_API");
                        }));
    }


    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onRetry(Bundle extras, String extraTag) {
        // The tag selects which request to replay, reading back the values that the error handler
        // stored. Unknown tags are ignored.
        switch (extraTag) {
            case "Students_List_API":
                loadFilteredStudents(extras.getInt("CARETAKER_TUTOR_ID"), extras.getString("PARAM_FILTER_IDS"));
                break;
            case "API_ALL_STUDENTS":
                searchStudents(extras.getString("PARAM_FILTER_IDS"));
            default:
                break;
        }
    }

}
