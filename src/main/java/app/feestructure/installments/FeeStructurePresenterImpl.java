/*
 * Creates and updates fee structures over the network. Each call shows progress, builds a JSON
 * body with buildStructureRequest, subscribes on the io scheduler and observes on the ui
 * scheduler. Each subscription goes into the shared CompositeDisposable. Both outcomes first check
 * that a view is still attached, then call onStopView. On failure the arguments go into a Bundle
 * tagged with an endpoint name. handleError receives that Bundle, and onRetry reads it to repeat
 * the same call.
 */
package app.feestructure.installments;

import android.os.Bundle;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FeeStructurePresenterImpl<V extends FeeStructureView> extends BasePresenter<V> implements FeeStructurePresenter<V> {

    @Inject
    public FeeStructurePresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void sendStructure(FeeStructure feeStructure, int caretakerTutorId) {
        // Shown before the request starts; both callbacks below call onStopView before doing
        // anything else.
        getMvpView().showProgressDialog();
        // A caretakerTutorId of -1 is sent as null, while a real value such as 42 is passed as is.
        getCompositeDisposable().add(getDataManager()
                .createFeeStructure(getDataManager().getAuthToken(), buildStructureRequest(feeStructure,false),
                        caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(it -> {
                    // The view may have detached while the request ran; returning here avoids
                    // calling into a view that is gone.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The server's id is copied onto the local object before the view gets it, and
                    // buildStructureRequest sends this id on later updates.
                    feeStructure.setId(it.getFeeStructure().getId());
                    getMvpView().onStructureAdded(feeStructure);

                    if(feeStructure.getAutoStructure() == AppConstants.YesNo.YES.getValue()){
                        getMvpView().showAutoStructureAlert();
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // These keys must match the ones onRetry reads, or a retry would get default
                    // values instead of the originals.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARAM_FEE_STRUCTURE",feeStructure);
                    bundle.putInt("CARETAKER_TUTOR_ID",caretakerTutorId);
                    // handleError takes a RetrofitException, so the error stream is expected to
                    // carry only that type.
                    handleError((RetrofitException) throwable, bundle, "API_SEND_STRUCTURE");
                }));
    }

    @Override
    public void onRetry(Bundle data, String endPoint) {

        // The endpoint tag routes the saved Bundle to the matching call; any other tag does
        // nothing.
        if(endPoint.equals("API_SEND_STRUCTURE")) {
            sendStructure((FeeStructure) data.getParcelable("PARAM_FEE_STRUCTURE"),data.getInt("CARETAKER_TUTOR_ID"));
        }
        else if(endPoint.equals("API_UPDATE_STRUCTURE")) {
            updateStructure((FeeStructure) data.getParcelable("PARAM_FEE_STRUCTURE"),data.getInt("CARETAKER_TUTOR_ID"),data.getBoolean("PARAM_IS_AUTO_CHANGED"));
        }
    }

    @Override
    public void updateStructure(FeeStructure feeStructure, int caretakerTutorId,boolean isAutoChanged) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .updateFeeStructure(getDataManager().getAuthToken(), buildStructureRequest(feeStructure,true),
                        caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(it -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().onStructureUpdated(feeStructure);
                    // Unlike creation, the alert after an update also needs isAutoChanged to be
                    // true, not only the YES flag.
                    if(isAutoChanged && feeStructure.getAutoStructure() == AppConstants.YesNo.YES.getValue()){
                        getMvpView().showAutoStructureAlert();
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARAM_FEE_STRUCTURE",feeStructure);
                    bundle.putInt("CARETAKER_TUTOR_ID",caretakerTutorId);
                    bundle.putBoolean("PARAM_IS_AUTO_CHANGED",isAutoChanged);
                    handleError((RetrofitException) throwable, bundle, "API_UPDATE_STRUCTURE");
                }));
    }

    // Builds the JSON body sent when creating or updating a fee structure
    public final JsonElement buildStructureRequest(FeeStructure feeStructure,boolean isUpdate) {
         JsonObject feeStructureRequest = new JsonObject();

         // Only updates carry the id; on creation the id comes back from the server instead.
         if(isUpdate) {
             feeStructureRequest.addProperty("id", feeStructure.getId());
         }
         feeStructureRequest.addProperty("amount", feeStructure.getAmount());
         feeStructureRequest.addProperty("name", feeStructure.getName());
         feeStructureRequest.addProperty("taxType", feeStructure.getTaxType());
         feeStructureRequest.addProperty("autoStructure", feeStructure.getAutoStructure());
         // A null payment type leaves the key out entirely rather than sending JSON null.
         if(feeStructure.getPaymentType() != null) {
             feeStructureRequest.addProperty("paymentType", feeStructure.getPaymentType());
         }

        JsonArray installmentArray = new JsonArray();
        // Each instalment becomes an object with its amount, trigger and trigger value, in list
        // order. An empty list still sends an empty "instalments" array.
        for (StructureInstalment structureInstalment : feeStructure.getInstalments()) {
            JsonObject instalmentRequest = new JsonObject();
            instalmentRequest.addProperty("instalmentAmount", structureInstalment.getAmount());
            instalmentRequest.addProperty("triggerDate",structureInstalment.getTrigger());
            instalmentRequest.addProperty("triggerDateValue",structureInstalment.getTriggerValue());
            installmentArray.add(instalmentRequest);
        }
        feeStructureRequest.add("instalments", installmentArray);

        // Batches are sent as bare ids: batches 5 and 9 give "batchIds":[5,9]. A null list leaves
        // the key out.
        if(feeStructure.getBatchIds() != null) {
            JsonArray batchArray = new JsonArray();
            for (BatchBaseModel batchBaseModel : feeStructure.getBatchIds()) {
                batchArray.add(batchBaseModel.getBatchId());
            }
            feeStructureRequest.add("batchIds", batchArray);
        }
        return feeStructureRequest;
    }
}
