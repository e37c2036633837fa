/*
 * Sends edits of an existing batch to the server through the data manager, either its details or
 * its per-day timings, and reports the outcome to the view. Each call shows a progress dialog and
 * builds a JSON body. The request runs on the io scheduler and delivers on the ui scheduler, with
 * the subscription kept in the shared CompositeDisposable. On success the view is stopped and gets
 * the sent data back. On failure handleError receives an API tag and a Bundle, which onRetry uses
 * to repeat the call.
 */
package app.tutor.batchupdate;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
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

public class UpdateBatchPresenterImpl<V extends UpdateBatchView> extends BasePresenter<V>
        implements UpdateBatchPresenter<V> {

    @Inject
    public UpdateBatchPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The auth token is read when the request is built, so a replay through onRetry uses the token
     * current at that time.
     */
    @Override
    public void updateBatchInfo(String batchCode, BatchBaseModel batchInfo) {
        getMvpView().showProgressDialog();
        getCompositeDisposable()
                .add(this.getDataManager().updateBatchInfo(this.getDataManager().getAuthToken(), batchCode, buildBatchInfoParams(batchInfo))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            // A result that arrives after the view has detached is dropped without
                            // touching the view.
                            boolean isViewAttached = isViewAttached();
                            if (!isViewAttached) {
                                return;
                            }
                            getMvpView().onStopView();
                            getMvpView().onBatchUpdated(batchInfo);
                        }, throwable -> {
                            // On failure the inputs are packed into a bundle under the same keys
                            // onRetry reads, so the call can be replayed.
                            boolean isViewAttached = isViewAttached();
                            if (!isViewAttached) {
                                return;
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("param_batch_code", batchCode);
                            bundle.putParcelable("param_batch", batchInfo);
                            this.handleError((RetrofitException) throwable, bundle, "Update_Info_Batch_API");

                            getMvpView().onStopView();
                        }));
    }

    /**
     * Builds the info request body from the model's name, batch code, subject id and start date.
     * Integer.valueOf makes the subject id a JSON number. The method calls getMvpView for a
     * Context, so the view must be attached when it runs.
     */
    public final JsonObject buildBatchInfoParams(BatchBaseModel batchInfo) {
        JsonObject paramsObj = new JsonObject();

        paramsObj.addProperty("batchName", batchInfo.getName());
        paramsObj.addProperty("batchCode", batchInfo.getBatchCode());
        paramsObj.addProperty("subjectId", Integer.valueOf(batchInfo.getSubjectId()));
        // Converts the created date from the pattern in R.string.date_format_Z_gmt to yyyy-MM-dd,
        // so only the calendar day is sent.
        paramsObj.addProperty("batchStartTS",
                DateUtils.formatDate(batchInfo.getCreatedDate(), getMvpView().getViewContext().getString(R.string.date_format_Z_gmt), "yyyy-MM-dd"));

        return paramsObj;
    }

    @Override
    public void updateTimings(String batchCode, ArrayList<Day> dayTimings) {
        getMvpView().showProgressDialog();
        getCompositeDisposable()
                .add(this.getDataManager().updateBatchTimings(this.getDataManager().getAuthToken(), batchCode, buildTimingsParams(dayTimings))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            boolean isViewAttached = isViewAttached();
                            if (!isViewAttached) {
                                return;
                            }
                            getMvpView().onStopView();
                            getMvpView().onTimingsUpdated(dayTimings);
                        }, throwable -> {
                            boolean isViewAttached = isViewAttached();
                            if (!isViewAttached) {
                                return;
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("param_batch_code", batchCode);
                            bundle.putParcelableArrayList("param_day_timings", dayTimings);
                            this.handleError((RetrofitException) throwable, bundle, "Update_Timings_Batch_API");

                            getMvpView().onStopView();
                        }));
    }

    /**
     * Keeps only days whose isSelected is true and copies each day's number, start and end
     * unchanged into one object. Example: given two days where only day number 2 is selected, with
     * start "09:00:00" and end "10:30:00", the result is
     * {"timings":[{"day":2,"start":"09:00:00","end":"10:30:00"}]}. An empty list, or one with no
     * selected days, gives {"timings":[]}.
     */
    public final JsonObject buildTimingsParams(ArrayList<Day> dayTimings) {

        JsonObject paramsObj = new JsonObject();
        JsonArray timingsArray = new JsonArray();
        for (Day day: dayTimings) {
            if (day.isSelected()) {
                JsonObject dayTimingObj = new JsonObject();
                dayTimingObj.addProperty("day", Integer.valueOf(day.getDayNumber()));
                dayTimingObj.addProperty("start", day.getDayStartTime());
                dayTimingObj.addProperty("end", day.getDayEndTime());
                timingsArray.add(dayTimingObj);
            }
        }
        paramsObj.add("timings", timingsArray);
        return paramsObj;
    }

    /**
     * The tags and Bundle keys here must match those written in the failure handlers. Any other
     * tag is ignored and nothing is resent.
     */
    @Override
    public void onRetry(Bundle dataBundle, String apiTag) {
        if (apiTag.equals("Update_Info_Batch_API")) {
            String batchCode = dataBundle.getString("param_batch_code");
            BatchBaseModel batchInfo = (BatchBaseModel) dataBundle.getParcelable("param_batch");
            this.updateBatchInfo(batchCode, batchInfo);
        } else if (apiTag.equals("Update_Timings_Batch_API")) {
            String batchCode = dataBundle.getString("param_batch_code");
            ArrayList<Day> batchTiming = dataBundle.getParcelableArrayList("param_day_timings");
            this.updateTimings(batchCode, batchTiming);
        }
    }
}
