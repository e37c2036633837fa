/*
 * Drives the create-event screen. It loads offline batches, builds JSON request bodies from the
 * form, and sends create and update calls on the io scheduler, with results delivered on the ui
 * scheduler. Each request first shows a progress dialog, and both outcomes call onStopView, but
 * only while the view is still attached. On failure, the call's inputs are packed into a Bundle
 * under a tag and passed to handleError. onRetry reads the same keys under the same tag to send
 * the call again, so the keys and tags on both sides must match.
 */
package app.tutor.createevent.di;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.ApiEnums;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class CreateEventPresenter<V extends CreateEventMvpView> extends BasePresenter<V> implements CreateEventMvpPresenter<V> {

    @Inject
    public CreateEventPresenter(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatches() {
        // The dialog is shown before the request is built, and both callbacks below call
        // onStopView.
        getMvpView().showProgressDialog();
        // Adding the subscription to the composite disposable ties its lifetime to that shared
        // container. The filter value limits the request to offline batches.
        getCompositeDisposable().add(
                getDataManager().getTutorBatchList(getDataManager().getAuthToken(), null, ApiEnums.BatchFilter.OFFLINE.getValue())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(batchBaseListModel -> {
                            // A result that arrives after the view has detached is ignored, so no
                            // view method is called.
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            getMvpView().showBatches(batchBaseListModel.getData());

                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            RetrofitException re = (RetrofitException) throwable;
                            // No Bundle is saved because a reload needs no inputs, and this tag
                            // sends a retry back to loadBatches through onRetry.
                            handleError(re, null, "Batch_List_API");
                        })
        );
    }

    // Returns null when no batch is selected
    public final JsonObject buildCreateEventRequest(String name, ArrayList<BatchBaseModel> models, String date_time, boolean send_sms) {
        // Only selected models add their batch code, and send_sms becomes 1 or 0. For example,
        // three models with the first and third selected give a batchCode array with those two
        // codes.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("sendSMS", send_sms ? 1 : 0);
        JsonArray batch_code_array = new JsonArray();
        for (BatchBaseModel batchBaseModel : models) {
            if (batchBaseModel.isSelected()) {
                batch_code_array.add(batchBaseModel.getBatchCode());
            }
        }
        jsonObject.add("batchCode", batch_code_array);
        jsonObject.addProperty("startTime", date_time);

        // The object is fully built before this check but is thrown away when no code was added,
        // for example when models is empty or nothing is selected.
        if (batch_code_array.size() != 0)
            return jsonObject;

        return null;
    }

    @Override
    public String getBatchNames(ArrayList<BatchBaseModel> models) {
        StringBuilder batch_string = new StringBuilder();
        // Each selected name is followed by a comma and a space. For example, selected A and C
        // build "A, C, ", and the trim below returns "A, C".
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isSelected()) {
                batch_string.append(models.get(i).getName());
                batch_string.append(", ");
            }
        }
        // Cutting two characters removes the trailing separator; with no batch selected there is
        // none, and the names are "".
        return batch_string.substring(0, Math.max(0, batch_string.length() - 2));
    }

    @Override
    public void createEvent(String name, ArrayList<BatchBaseModel> models, String date_time, boolean send_sms) {
        // A null body means no batch was selected, which goes to showBatchSelectionError without
        // any request.
        JsonObject jsonObject = buildCreateEventRequest(name, models, date_time, send_sms);
        if (jsonObject != null) {
            getMvpView().showProgressDialog();
            getCompositeDisposable().add(
                    getDataManager().createTutorEvent(getDataManager().getAuthToken(), jsonObject)
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(baseResponseModel -> {
                                if (!isViewAttached()) return;
                                getMvpView().onStopView();
                                // The second flag is true when the list held any batch at all,
                                // selected or not. For example, a list of two with none selected
                                // still gives true, but that case never gets here because the body
                                // would be null.
                                getMvpView().showEventSaved(send_sms, models.size() > 0);
                                getMvpView().showRetry();
                            }, throwable -> {
                                if (!isViewAttached()) return;
                                getMvpView().onStopView();
                                // The inputs are saved, including the whole batch list with its
                                // selection flags, so that onRetry can build the same request
                                // again. The keys must match the ones onRetry reads.
                                Bundle bundle = new Bundle();
                                bundle.putString("param_event_name", name);
                                bundle.putString("param_date_time", date_time);
                                bundle.putBoolean("PARAM_SEND_SMS", send_sms);
                                bundle.putParcelableArrayList("param_batch_code", models);
                                RetrofitException re = (RetrofitException) throwable;
                                handleError(re, bundle, "Create_Event_API");
                            })
            );
        } else
            getMvpView().showBatchSelectionError();
    }

    /**
     * Unlike the create body, this one carries no batch codes and is never null. For example, id 7
     * with send_sms false gives id 7 and sendSMS 0.
     */
    public final JsonObject buildUpdateEventRequest(int event_id, String date_time, String event_name, boolean send_sms) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", event_id);
        jsonObject.addProperty("name", event_name);
        jsonObject.addProperty("startTime", date_time);
        jsonObject.addProperty("sendSMS", send_sms ? 1 : 0);
        return jsonObject;
    }

    // Re-issues the request identified by the tag with its saved parameters
    @Override
    public void onRetry(Bundle params, String tag) {
        // A tag not listed here does nothing. The create and update cases read from params, so
        // they rely on the Bundle saved by their own failure handlers.
        switch (tag) {
            case "Batch_List_API":
                loadBatches();
                break;
            case "Create_Event_API":
                createEvent(
                        params.getString("param_event_name"),
                        params.getParcelableArrayList("param_batch_code"),
                        params.getString("param_date_time"),
                        params.getBoolean("PARAM_SEND_SMS"));
                break;
            case "UPDATE_EVENT_API":
                // The event id comes from getInt, which returns 0 if the key is missing from the
                // Bundle.
                updateEvent(params.getInt("PARAM_EVENT_ID"),
                        params.getString("param_date_time"),
                        params.getString("param_event_name"),
                        params.getBoolean("PARAM_SEND_SMS"));
                break;
        }
    }

    @Override
    public void updateEvent(int event_id, String date_time, String event_name, boolean send_sms) {
        // There is no check before sending: every call builds a body and makes a request.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(
                getDataManager().updateTutorEvent(getDataManager().getAuthToken(),
                        buildUpdateEventRequest(event_id, date_time, event_name, send_sms))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseResponseModel -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            getMvpView().onEventUpdated();

                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            Bundle bundle = new Bundle();
                            // No batches are saved, because the update body carries none.
                            bundle.putInt("PARAM_EVENT_ID", event_id);
                            bundle.putString("param_date_time", date_time);
                            bundle.putString("param_event_name", event_name);
                            bundle.putBoolean("PARAM_SEND_SMS", send_sms);
                            RetrofitException re = (RetrofitException) throwable;
                            handleError(re, bundle, "UPDATE_EVENT_API");
                        }));
    }

    @Override
    public boolean isTimeInPast(Calendar calendar, int hour, int min) {
        // The copy starts from now, so its seconds and milliseconds keep their current values, and
        // only the date, hour and minute are replaced.
        Calendar temp = Calendar.getInstance();
        temp.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        temp.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        temp.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY uses the 24-hour clock, so hour should be 0 to 23. If now is 14:30 on the
        // picked day, 14:29 gives true and 14:31 gives false.
        temp.set(Calendar.HOUR_OF_DAY, hour);
        temp.set(Calendar.MINUTE, min);
        Calendar present = Calendar.getInstance();
        return temp.getTime().before(present.getTime());
    }
}
