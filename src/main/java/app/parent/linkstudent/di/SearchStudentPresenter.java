/*
 * Presenter for finding students and linking them to a parent. searchStudents and addStudent show
 * progress, call the data manager on the io scheduler and handle results on the ui scheduler. Each
 * request ends in onStopView and either updates the view or passes a Bundle of its arguments to
 * handleError with a tag. onRetry reads the same tag and keys to repeat the call. Saved students
 * are kept as one Gson-serialized list in the data manager's children JSON, which saveStudent
 * reads, appends to and writes back.
 */
package app.parent.linkstudent.di;

import android.os.Bundle;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchStudentPresenter<V extends SearchStudentView> extends BasePresenter<V> implements SearchStudentPresenterContract<V> {
    @Inject
    public SearchStudentPresenter(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public String trimPhoneNumber(String phoneNo) {
        // Keeps the last ten characters. For "+919876543210" (13 characters) this is substring(3,
        // 13) = "9876543210". Strings under ten characters come back unchanged, and a null number
        // throws NullPointerException.
        return phoneNo.length() >= 10 ? phoneNo.substring(phoneNo.length() - 10, phoneNo.length()) : phoneNo;
    }

    @Override
    public void searchStudents(String keyword) {
        getMvpView().showProgressDialog();
        // The subscription goes into the composite disposable, so disposing it drops a pending
        // search.
        getCompositeDisposable().add(getDataManager().searchParentStudents(getDataManager().getAuthToken(), buildSearchParams(keyword))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        searchStudentModel -> {
                            // Results can arrive after the view detaches, so both callbacks return
                            // early then instead of touching a missing view.
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().onStopView();
                            getMvpView().showStudents(searchStudentModel.getStudentsList());
                        },
                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().onStopView();
                            Bundle bundle = new Bundle();
                            // The keyword is stored under the key onRetry reads, so a retry
                            // repeats the same search.
                            bundle.putString("PARAM_KEYWORD", keyword);
                            // The cast requires the error stream to deliver RetrofitException, the
                            // type handleError takes.
                            handleError((RetrofitException) throwable, bundle, "API_SEARCH_STUDENT");
                        }));
    }

    /**
     * Builds the request body {"keyword": str}. The keyword is sent as given, with no trimming.
     */
    public final JsonObject buildSearchParams(String str) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyword", str);
        return jsonObject;
    }

    @Override
    public void saveStudent(StudentBaseModel studentBaseModel) {
        // Read-modify-write of the whole stored list. If nothing can be parsed, fromJson returns
        // null and a new list is used. The student is appended without a duplicate check, so
        // saving the same student twice stores two entries.
        TypeToken<ArrayList<StudentBaseModel>> listType = new SavedStudentListType(this);
        Gson gson = new Gson();
        ArrayList list = (ArrayList) gson.fromJson(getDataManager().getChildrenJson(), listType.getType());
        list = (list != null) ? list : new ArrayList<>();
        list.add(studentBaseModel);
        getDataManager().setChildrenJson(gson.toJson(list));

    }

    @Override
    public ArrayList<StudentBaseModel> getSavedStudents() {
        TypeToken<ArrayList<StudentBaseModel>> listType = new SearchResultListType(this);
        Gson gson = new Gson();
        // Returns null when no children JSON is stored, so callers must handle null as well as an
        // empty list.
        return (ArrayList) gson.fromJson(getDataManager().getChildrenJson(), listType.getType());
    }

    @Override
    public void onRetry(Bundle bundle, String API_TYPE) {
        // These tags match the ones handleError receives in searchStudents and addStudent. Any
        // other tag is ignored.
        if (API_TYPE.equals("API_SEARCH_STUDENT")) {
            String keyword = bundle.getString("PARAM_KEYWORD");
            searchStudents(keyword);
        } else if (API_TYPE.equals("API_ADD_STUDENT")) {
            // getInt gives 0 when the key is absent, so a bundle without a student id retries with
            // id 0.
            int studentId = bundle.getInt("PARAM_STUDENT_ID");
            String token = bundle.getString("PARAM_OTP_TOKEN");
            addStudent(studentId, token);
        }
    }

    @Override
    public void addStudent(int id, String token) {
        getMvpView().showProgressDialog();
        // Follows the same progress, scheduler and attached-view pattern as searchStudents, with
        // the result sent to createParentStudent.
        getCompositeDisposable().add(getDataManager().createParentStudent(getDataManager().getAuthToken(), buildAddStudentParams(id, token))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        searchStudentResponseModel -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().onStopView();
                            getMvpView().onStudentAdded();
                            getMvpView().showRetry();
                        },
                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().onStopView();
                            Bundle bundle = new Bundle();
                            bundle.putInt("PARAM_STUDENT_ID", id);
                            // The student id and OTP token are stored so onRetry can repeat the
                            // add with the same values.
                            bundle.putString("PARAM_OTP_TOKEN", token);
                            handleError((RetrofitException) throwable, bundle, "API_ADD_STUDENT");
                        }));
    }

    public final JsonObject buildAddStudentParams(int id, String token) {
        JsonObject jsonObject = new JsonObject();
        // Builds {"studentId": id, "otp": token}, with the id sent as a JSON number.
        jsonObject.addProperty("studentId", Integer.valueOf(id));
        jsonObject.addProperty("otp", token);
        return jsonObject;
    }
}
