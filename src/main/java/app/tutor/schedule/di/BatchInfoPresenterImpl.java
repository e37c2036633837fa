/*
 * Presenter for the batch info screen. It keeps the screen's state in plain fields that the
 * fragment sets and reads, and it runs three network calls through the data manager: batch code
 * check, courses and subjects. Each call runs on the io scheduler, delivers on the ui scheduler
 * and ignores results once the view is detached. On failure, each call packs its arguments into a
 * Bundle and passes it to handleError under a tag. onRetry later maps that tag back to the same
 * method with the saved arguments, so tags and bundle keys must agree in both places.
 */
package app.tutor.schedule.di;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

public class BatchInfoPresenterImpl<V extends ScheduleView> extends BasePresenter<V> implements BatchInfoPresenter<V> {
    public ArrayList<NameId> categories;
    public ArrayList<NameId> subjects;
    public BatchBaseModel batch;
    /**
     * Only setBatchCodeAvailable writes this field. checkBatchCode reports its result to the view
     * and leaves this flag untouched.
     */
    public boolean batchCodeAvailable;
    public ArrayList<NameId> courses;
    public NameId selectedSubject;
    public NameId selectedCategory;
    /**
     * Stays null until first read, when getBatchStartDate creates it.
     */
    public Calendar batchStartDate;

    @Inject
    public BatchInfoPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void checkBatchCode(final String batchCode) {
        // The subscription is added to the composite disposable so it is cleared along with the
        // presenter's other subscriptions. The request runs on the io scheduler and its result is
        // handled on the ui scheduler.
        getCompositeDisposable().add(getDataManager().checkBatch(getDataManager().getAuthToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object -> {
                    // A result that arrives after the view detaches is dropped rather than pushed
                    // to a missing view.
                    if (!isViewAttached())
                        return;

                    boolean isAvailable = parseAvailability(object);
                    // An available code gives setTimingsEnabled(false, false), the same call the
                    // code check task makes for an unchanged code. A taken code, or a response
                    // without a readable flag, gives (true, true).
                    getMvpView().setTimingsEnabled(!isAvailable, !isAvailable);
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().setTimingsEnabled(false, true);
                    int errorCode = ((RetrofitException) throwable).getStatusCode();
                    // A 409 status only disables timings as above. Any other status also goes
                    // through handleError, so a retry can rerun the same check.
                    if (errorCode != 409) {
                        final Bundle bundle = new Bundle();
                        // Stores the code under the key that onRetry reads back.
                        bundle.putString("param_batch_code", batchCode);
                        handleError((RetrofitException) throwable, bundle, "Batch_Code_Check_API");
                    }
                }));
    }

    @Override
    public NameId getSelectedCategory() {
        return selectedCategory;
    }

    @Override
    public NameId getSelectedSubject() {
        return selectedSubject;
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public boolean isBatchCodeAvailable() {
        return batchCodeAvailable;
    }

    @Override
    public void loadCourses(NameId subject, final boolean isSpecialSubject) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTutorCourses(getDataManager().getAuthToken(), subject.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(courseResponse -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    // The stored course list is replaced as a whole. The special flag then opens
                    // the date picker.
                    courses = courseResponse.getList();
                    if (isSpecialSubject)
                        getMvpView().showDatePicker();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    Bundle bundle = new Bundle();
                    // Keys must match the Get_Courses_API branch of onRetry.
                    bundle.putParcelable("param_category", subject);
                    bundle.putBoolean("param_callback", isSpecialSubject);
                    handleError((RetrofitException) throwable, bundle, "Get_Courses_API");
                    // Both cached lists are cleared, not just courses, so getCourses and
                    // getSubjects return null until a later load succeeds.
                    courses = null;
                    subjects = null;
                    getMvpView().hideProgress();
                    getMvpView().onStopView();
                }));
    }

    @Override
    public void loadSubjects(NameId course, final boolean isSpecialCourse) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getSubjects(getDataManager().getAuthToken(), course.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(subjectResponse -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    // The stored subject list is replaced as a whole. The special flag then shows
                    // the empty state.
                    subjects = subjectResponse.getList();
                    if (isSpecialCourse)
                        getMvpView().showEmptyState();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    Bundle bundle = new Bundle();
                    // Keys must match the Get_Subjects_API branch of onRetry.
                    bundle.putParcelable("param_subject", course);
                    bundle.putBoolean("param_callback", isSpecialCourse);
                    handleError((RetrofitException) throwable, bundle, "Get_Subjects_API");
                    // Only subjects is cleared here; the courses from an earlier load are kept.
                    subjects = null;
                    getMvpView().showTimePicker();
                    getMvpView().onStopView();
                }));
    }

    // Reads data.isAvailable from the response and compares it with YES
    public final boolean parseAvailability(JsonObject object) {
        boolean isAvailable = false;
        if (object.has("data")) {
            JsonObject o = object.getAsJsonObject("data");
            if (o.has("isAvailable")) {
                // A missing data object or a missing isAvailable key leaves the result false. A
                // JSON null becomes -1 before it is compared with YES.
                int val = o.get("isAvailable").isJsonNull() ? -1 : o.get("isAvailable").getAsInt();
                isAvailable = val == AppConstants.YesNo.YES.getValue();
            }
        }
        return isAvailable;
    }

    @Override
    public ArrayList<NameId> getSubjects() {
        return subjects;
    }

    @Override
    public void setBatchStartDate(Calendar batchStartDate) {
        this.batchStartDate = batchStartDate;
    }

    @Override
    public void setBatchCodeAvailable(boolean batchCodeAvailable) {
        this.batchCodeAvailable = batchCodeAvailable;
    }

    @Override
    public Calendar getBatchStartDate() {
        // Created on first read with the current time in the default time zone, so callers such as
        // the date listener can set fields on it without a null check.
        if (batchStartDate == null)
            batchStartDate = Calendar.getInstance(TimeZone.getDefault());

        return batchStartDate;
    }

    @Override
    public void setSubjects(ArrayList<NameId> subjects) {
        this.subjects = subjects;
    }

    @Override
    public void setCategories(ArrayList<NameId> categories) {
        this.categories = categories;
    }

    @Override
    public void setCourses(ArrayList<NameId> courses) {
        this.courses = courses;
    }

    @Override
    public ArrayList<NameId> getCategories() {
        return categories;
    }

    @Override
    public ArrayList<NameId> getCourses() {
        return courses;
    }

    @Override
    public void setSelectedSubject(NameId selectedSubject) {
        this.selectedSubject = selectedSubject;
    }

    @Override
    public void onRetry(Bundle extras, String tag) {
        // Dispatches on the tag that the failed call gave handleError, and an unrecognised tag
        // does nothing. Each branch reads back the failed call's arguments and calls the same
        // method again, which also repeats its progress dialog.
        if (tag.equals("Get_Courses_API")) {
            final NameId category;
            final boolean isSpecialCategory;
            // The value stored under param_category is passed as loadCourses' first argument.
            category = extras.getParcelable("param_category");
            isSpecialCategory = extras.getBoolean("param_callback");
            loadCourses(category, isSpecialCategory);
        } else if (tag.equals("Get_Subjects_API")) {
            final NameId course;
            final boolean isSpecialCourse;
            course = extras.getParcelable("param_subject");
            isSpecialCourse = extras.getBoolean("param_callback");
            loadSubjects(course, isSpecialCourse);
        } else if (tag.equals("Batch_Code_Check_API")) {
            checkBatchCode(extras.getString("param_batch_code"));
        }
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public void setSelectedCategory(NameId selectedCategory) {
        this.selectedCategory = selectedCategory;
    }
}
