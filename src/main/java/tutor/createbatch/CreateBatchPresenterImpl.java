/*
 * Creates a batch on the server. createBatch shows a progress dialog, builds a JSON body from the
 * batch, its selected weekly timings and any student ids, and posts it on the io scheduler,
 * handling the result on the ui scheduler. Success stops the view's loading state and then reports
 * onBatchCreated. Failure saves the three arguments in a Bundle for handleError, so onRetry can
 * rebuild and resend the same request. Results are ignored once the view is detached.
 */
package tutor.createbatch;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateBatchPresenterImpl<V extends CreateBatchMvpView> extends BasePresenter<V> implements CreateBatchPresenter<V> {
    @Inject
    public CreateBatchPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void createBatch(BatchBaseModel batch, ArrayList<Day> timings, ArrayList<StudentBaseModel> students) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().createBatch(getDataManager().getAuthToken(), buildCreateBatchRequest(batch, timings, students))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(jsonObject -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    getMvpView().onBatchCreated();
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    // The original arguments are stored under the keys that onRetry reads
                    // back; keep both in sync.
                    final Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("PARAM_TIMINGS", timings);
                    bundle.putParcelable("PARAM_BATCH", batch);
                    bundle.putParcelableArrayList("PARAM_STUDENTS", students);

                    // The tag must match the one checked in onRetry or retry does nothing.
                    handleError((RetrofitException) throwable, bundle, "Add_Batch_API");
                    getMvpView().onStopView();
                }));
    }

    public final JsonObject buildCreateBatchRequest(BatchBaseModel batch, ArrayList<Day> dayList, ArrayList<StudentBaseModel> studentBaseModelArrayList) {
        JsonObject body = new JsonObject();
        body.addProperty("batchName", batch.getName());
        body.addProperty("batchCode", batch.getBatchCode());
        body.addProperty("subjectId", batch.getSubjectId());
        // The view must be attached when the body is built, because the date pattern is read from
        // its context.
        String batchStartDate = DateUtils.formatDate(batch.getCreatedDate(), getMvpView().getViewContext().getString(R.string.date_format_Z_gmt), "yyyy-MM-dd");
        body.addProperty("batchStartTS", batchStartDate);

        // Only the selected days are sent as timings
        JsonArray timeArray = new JsonArray();
        // For example, seven days with two selected produce a two-element timings array. With none
        // selected, an empty array is still sent.
        for (final Day day : dayList) {
            if (day.isSelected()) {
                JsonObject timingObject = new JsonObject();
                timingObject.addProperty("day", day.getDayNumber());
                timingObject.addProperty("start", day.getDayStartTime());
                timingObject.addProperty("end", day.getDayEndTime());
                timeArray.add(timingObject);
            }
        }
        body.add("timings", timeArray);

        // For a null or empty list, the students key is left out entirely rather than sent as an
        // empty array.
        if (studentBaseModelArrayList != null && studentBaseModelArrayList.size() > 0) {
            JsonArray studentIds = new JsonArray();
            for (StudentBaseModel studentBaseModel : studentBaseModelArrayList) {
                // Only ids are sent, and nothing removes duplicates, so a student listed twice is
                // sent twice.
                studentIds.add(studentBaseModel.getStudentId());
            }
            body.add("students", studentIds);
        }

        return body;
    }

    @Override
    public void onRetry(Bundle extras, String tag) {
        if (tag.equals("Add_Batch_API")) {
            BatchBaseModel batch;
            ArrayList<Day> timings;
            ArrayList<StudentBaseModel> students;

            batch = extras.getParcelable("PARAM_BATCH");
            timings = extras.getParcelableArrayList("PARAM_TIMINGS");
            students = extras.getParcelableArrayList("PARAM_STUDENTS");
            // Resends the whole request with the restored arguments, and the progress dialog shows
            // again.
            createBatch(batch, timings, students);
        }
    }
}
