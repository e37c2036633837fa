/*
 * Holds the state of one fee record screen (the record, an instalment list, an edited flag and a
 * caretaker role) and turns it into calls on the data manager. Each network method shows progress,
 * sends the auth token and role, works on the io scheduler and returns results on the ui
 * scheduler. If the view is still attached, it stops progress and notifies the view. Failures go
 * to handleError with the role in a bundle and a tag, and onRetry maps that tag back to the same
 * method. The amount getters and request builders read feeRecord, so setFeeRecord must come first.
 */
package app.feerecord.installments;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeeRecordPresenterImpl<V extends FeeRecordView> extends BasePresenter<V> implements FeeRecordPresenter<V> {

    /**
     * This is the record being shown, and fetchFeeRecord replaces it with the server copy. The
     * request builders, the amount getters and getTaxAmount read it without a null check.
     */
    public FeeRecord feeRecord;
    /**
     * The screen sets this list. getUnpaidAmount and the instalment delete dialog read this field,
     * whereas both request builders iterate feeRecord.getInstalments().
     */
    public ArrayList<FeeRecordInstalment> instalments;
    public boolean instalmentsEdited;
    /**
     * It starts at -1, the value each request method turns into a null caretaker id.
     */
    public int role = -1;

    @Inject
    public FeeRecordPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        // The reference is stored as given, not copied, so removals made through getInstalments
        // change this same list.
        this.instalments = instalments;
    }

    @Override
    public void createFeeRecord(int role) {
        // The progress dialog appears before subscribing. Both callbacks call onStopView, but only
        // while the view is still attached.
        getMvpView().showProgressDialog();
        // -1 sends no caretaker tutor id
        getCompositeDisposable().add(getDataManager().createFeeRecord(getDataManager().getAuthToken(), buildCreateRequest(), role == -1 ? null : role)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // A response that arrives after the view detaches is dropped, so no view
                    // method runs on a screen that is gone.
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showMessage("Record created successfully !!");
                    getMvpView().onStopView();
                    // On success the view shows the message, stops progress, refreshes its
                    // instalments and then gets onRecordChanged, in that order.
                    getMvpView().refreshInstalments();
                    getMvpView().onRecordChanged();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The role is saved so onRetry can repeat the call for the same caretaker. For
                    // example, role 42 is stored here and onRetry later calls createFeeRecord(42).
                    bundle.putInt("CARETAKER_TUTOR_ID", role);
                    // The failure is assumed to be a RetrofitException; the tag must match a case
                    // in onRetry or a retry does nothing.
                    handleError((RetrofitException) throwable, bundle, "Create_Fee_Record_API");
                }));
    }

    @Override
    public double getUnpaidAmount() {
        // The method sums getDiscountedAmount over items whose isPaid equals NO. For example,
        // unpaid 500, paid 300 and unpaid 200 give 700. An empty list gives 0, and a null list
        // throws a NullPointerException in the loop.
        double unpaidAmount = 0;
        for (FeeRecordInstalment item : instalments) {
            if (item.getIsPaid() == AppConstants.YesNo.NO.getValue()) {
                unpaidAmount += item.getDiscountedAmount();
            }
        }
        return unpaidAmount;
    }

    @Override
    public FeeRecord getFeeRecord() {
        return feeRecord;
    }

    @Override
    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    @Override
    public double getPaidAmountWithTax() {
        // When fees are quoted excluding tax, the tax is added on top of the discounted paid
        // amount; for example, 1000 paid at 18 gives 1000 + 1000 * 18 / 100 = 1180. Any other tax
        // type returns the paid amount unchanged.
        if (feeRecord.getTaxType() == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            double amount = feeRecord.getDiscountedAmountPaid();
            double taxAmount = feeRecord.getDiscountedAmountPaid() * getTaxAmount() / 100d;
            return amount + taxAmount;
        } else {
            return feeRecord.getDiscountedAmountPaid();
        }
    }

    @Override
    public void setFeeRecord(FeeRecord feeRecord) {
        this.feeRecord = feeRecord;
    }

    /**
     * Builds the create body from the record's local selection: the structure, the chosen student
     * ids, the batch filter, the select-all flag with its deselected ids, and the record's own
     * instalments.
     */
    public final JsonObject buildCreateRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("structureId", feeRecord.getStructureId());

        JsonArray studentIds = new JsonArray();
        for (StudentBaseModel student : feeRecord.getLocalSelectedStudents()) studentIds.add(student.getStudentId());
        jsonObject.add("studentId", studentIds);

        // The filter is kept as a JSON string and parsed back into an array here. A string that is
        // not a JSON array makes Gson throw.
        jsonObject.add("filterBatchIds", new Gson().fromJson(feeRecord.getLocalFilterString(), JsonArray.class));
        jsonObject.addProperty("isAllSelected", feeRecord.getLocalIsAllSelected());
        JsonArray unselectedIds = new JsonArray();
        for (StudentBaseModel student : feeRecord.getLocalDeselectedStudents())
            unselectedIds.add(student.getStudentId());
        jsonObject.add("unselectedIdArr", unselectedIds);

        jsonObject.addProperty("name", feeRecord.getName());
        jsonObject.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());
        // A GST type of -1 leaves gstinType out of the body instead of sending -1.
        if (feeRecord.getGstType() != -1) {
            jsonObject.addProperty("gstinType", feeRecord.getGstType());
        }

        jsonObject.addProperty("discount", feeRecord.getDiscount());
        // The server receives discounted amounts: the record total under amount, and each
        // instalment's amount under instalmentAmount.
        jsonObject.addProperty("amount", feeRecord.getDiscountedAmount());
        jsonObject.addProperty("dateOfJoining", feeRecord.getDateOfJoining());
        JsonArray instalments = new JsonArray();
        for (FeeRecordInstalment feeRecordInstalment : feeRecord.getInstalments()) {
            JsonObject json = new JsonObject();
            json.addProperty("instalmentAmount", feeRecordInstalment.getDiscountedAmount());
            // Blank or null remarks are omitted rather than sent as empty strings.
            if (!TextUtils.isEmpty(feeRecordInstalment.getRemarks())) {
                json.addProperty("remarks", feeRecordInstalment.getRemarks());
            }
            json.addProperty("dueDate", feeRecordInstalment.getDueDate());
            json.addProperty("isActive", feeRecordInstalment.getIsActive());
            instalments.add(json);
        }
        jsonObject.add("instalments", instalments);
        return jsonObject;
    }

    /**
     * The update body carries only the record id, discount, amount and payer type, plus the full
     * instalment list. Students, filters, name and joining date are not resent.
     */
    public final JsonObject buildUpdateRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", feeRecord.getId());
        jsonObject.addProperty("discount", feeRecord.getDiscount());
        jsonObject.addProperty("amount", feeRecord.getDiscountedAmount());
        jsonObject.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());
        JsonArray instalments = new JsonArray();
        for (FeeRecordInstalment feeRecordInstalment : feeRecord.getInstalments()) {
            JsonObject json = new JsonObject();
            // An instalment with id 0 goes without id and isPaid, while one with a nonzero id
            // carries both. This lets the body tell existing instalments apart from ones added on
            // this screen.
            if (feeRecordInstalment.getId() != 0) {
                json.addProperty("id", feeRecordInstalment.getId());
                json.addProperty("isPaid", feeRecordInstalment.getIsPaid());
            }
            json.addProperty("instalmentAmount", feeRecordInstalment.getDiscountedAmount());
            if (!TextUtils.isEmpty(feeRecordInstalment.getRemarks())) {
                json.addProperty("remarks", feeRecordInstalment.getRemarks());
            }
            json.addProperty("dueDate", feeRecordInstalment.getDueDate());
            json.addProperty("isActive", feeRecordInstalment.getIsActive());
            instalments.add(json);
        }
        jsonObject.add("instalments", instalments);
        return jsonObject;
    }

    @Override
    public void setInstalmentsEdited(boolean b) {
        this.instalmentsEdited = b;
    }

    @Override
    public void deleteFeeRecord(int role) {
        getMvpView().showProgressDialog();
        // The request uses feeRecord.getId(), so the record must already be set. On success the
        // view gets onRecordDeleted before onRecordChanged.
        getCompositeDisposable().add(getDataManager().deleteFeeRecord(getDataManager().getAuthToken(), feeRecord.getId(), role == -1 ? null : role)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showMessage("Record deleted successfully !!");
                    getMvpView().onStopView();
                    getMvpView().onRecordDeleted();
                    getMvpView().onRecordChanged();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CARETAKER_TUTOR_ID", role);
                    handleError((RetrofitException) throwable, bundle, "Delete_Fee_Record_API");
                }));
    }

    @Override
    public void fetchFeeRecord(int role) {
        getMvpView().showProgressDialog();
        // The record is refetched by its current id, and the response replaces feeRecord before
        // showFeeRecord runs, so the view reads the new copy. The instalments field is not touched
        // here.
        getCompositeDisposable().add(getDataManager().getFeeRecord(getDataManager().getAuthToken(), feeRecord.getId(), role == -1 ? null : role)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    setFeeRecord(response.getFeeRecord());
                    getMvpView().onStopView();
                    getMvpView().showFeeRecord();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    // Unlike the other calls, a failed fetch also tells the view through
                    // showFetchError before the shared error handling.
                    getMvpView().showFetchError();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CARETAKER_TUTOR_ID", role);
                    handleError((RetrofitException) throwable, bundle, "Get_Fee_Record_API");
                }));
    }

    @Override
    public double getDueAmount() {
        // For example, a discounted total of 5000 with 3000 paid gives 2000. If more than the
        // total has been paid, the result is negative, because nothing clamps it.
        return feeRecord.getDiscountedAmount() - feeRecord.getDiscountedAmountPaid();
    }

    @Override
    public boolean isInstalmentsEdited() {
        return instalmentsEdited;
    }

    @Override
    public void updateFeeRecord(int role) {
        getMvpView().showProgressDialog();
        // The body is built when the call is made, so edits made before this point are included,
        // and a retry rebuilds it from the state at that time.
        getCompositeDisposable().add(getDataManager().updateFeeRecord(getDataManager().getAuthToken(), buildUpdateRequest(), role == -1 ? null : role)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().showMessage("Record updated successfully !!");
                    getMvpView().onStopView();
                    getMvpView().onRecordChanged();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CARETAKER_TUTOR_ID", role);
                    handleError((RetrofitException) throwable, bundle, "Update_Fee_Record_API");
                }));
    }

    @Override
    public int getRole() {
        return role;
    }

    @Override
    public void setRole(int role) {
        // This only stores the value. The confirm listener for deleting the record reads it back
        // through getRole and passes it to deleteFeeRecord.
        this.role = role;
    }

    @Override
    public double getTaxAmount() {
        return feeRecord.getTaxAmount();
    }

    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // Each case string must equal a tag passed to handleError; an unknown tag matches no case
        // and does nothing. The role is read back with getInt, which returns 0 if the key is
        // absent.
        switch (apiTag) {
            case "Create_Fee_Record_API":
                createFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Get_Fee_Record_API":
                fetchFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Update_Fee_Record_API":
                updateFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Delete_Fee_Record_API":
                deleteFeeRecord(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }
}
