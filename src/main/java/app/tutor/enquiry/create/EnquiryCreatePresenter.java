/*
 * Presenter behind the enquiry create, edit and assign screens. Each request shows a progress
 * dialog, calls the data manager with the stored auth token, runs on the io scheduler, returns on
 * the ui scheduler and joins the shared composite disposable. On success the add, edit and assign
 * calls stop the progress view, show a message and tell the view the enquiries changed, while
 * loadTutors hands the list to the view. On failure each call stops the view and gives handleError
 * a bundle of its inputs under a tag, and onRetry matches that tag and replays the call from the
 * bundle.
 */
package app.tutor.enquiry.create;

import android.os.Bundle;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.AppConstants;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EnquiryCreatePresenter<V extends AssignLeadMvpView> extends BasePresenter<V> implements EnquiryCreateContract<V> {

    @Inject
    public EnquiryCreatePresenter(AppComponent appComponent, SchedulerProvider provider, CompositeDisposable disposable) {
        super(appComponent, provider, disposable);
    }

    @Override
    public void loadTutors() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTutor(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Replies after the view detached are ignored, so no callback reaches a closed
                    // screen.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // A null list leaves the view as it was rather than clearing it.
                    if (response.getData().getList() != null)
                        getMvpView().showTutors(response.getData().getList());
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // The bundle stays empty because a retry needs no inputs.
                    Bundle bundle = new Bundle();
                    handleError((RetrofitException) throwable, bundle, "Get_Tutors_API");
                }));
    }

    @Override
    public void addEnquiry(Enquiry enquiry, int caretakerTutorId) {
        getMvpView().showProgressDialog();
        // -1 becomes null for the caretaker argument, and any other value, 0 included, passes
        // unchanged. Example: a tutor user gets its own tutor id from getCaretakerId and sends it,
        // while any other role gets -1 and sends null.
        getCompositeDisposable().add(getDataManager().createEnquiry(getDataManager().getAuthToken(), buildEnquiryRequest(enquiry), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(jsonObject -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Enquiry Added successfully !!");
                    getMvpView().showRetry();
                    getMvpView().onEnquiriesAssigned();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The enquiry and the raw caretaker id (including -1) are saved so onRetry
                    // can resend the same request.
                    bundle.putParcelable("param_enquiry", enquiry);
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                    handleError((RetrofitException) throwable, bundle, "Add_Enquiry_API");
                }));
    }

    /**
     * Saves the changed fields of an enquiry (PATCH /enquiries/{id}), the same body as an add.
     */
    @Override
    public void editEnquiry(int enquiryId, Enquiry enquiry, int caretakerTutorId) {
        getMvpView().showProgressDialog();
        // Uses the same -1-to-null caretaker rule as addEnquiry; the enquiry id is passed apart
        // from the body built by buildEnquiryRequest.
        getCompositeDisposable().add(getDataManager().updateEnquiryInfo(getDataManager().getAuthToken(), enquiryId, buildEnquiryRequest(enquiry), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Enquiry Updated successfully !!");
                    getMvpView().onEnquiriesAssigned();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The enquiry id is saved with the enquiry and raw caretaker id so onRetry can
                    // call editEnquiry with the same three arguments.
                    bundle.putInt("param_enquiry_id", enquiryId);
                    bundle.putParcelable("param_enquiry", enquiry);
                    bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId);
                    handleError((RetrofitException) throwable, bundle, "Edit_Enquiry_API");
                }));
    }

    @Override
    public int getCaretakerId() {
        // Only a tutor user gets a real id, its own tutor id; every other role gets -1, which the
        // add and edit calls send as null.
        if (getDataManager().getUserType() == AppConstants.UserRole.TUTOR.getValue())
            return getDataManager().getTutorId();
        else
            return -1;
    }

    @Override
    public void assignEnquiries(JsonObject multiEnquirie) {
        getMvpView().showProgressDialog();
        // The caller-built body is sent as given; nothing here checks or changes its contents.
        getCompositeDisposable().add(getDataManager().assignEnquiriesToCaretaker(getDataManager().getAuthToken(), multiEnquirie)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showMessage("Enquiries Assigned Successfully !!");
                    getMvpView().onEnquiriesAssigned();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The request is stored as a JSON string because the bundle cannot hold the
                    // object; onRetry parses it back.
                    bundle.putString("param_enquiry", multiEnquirie.toString());
                    handleError((RetrofitException) throwable, bundle, "Assign_Multi_Enquiry_API");
                }));
    }

    /**
     * Copies eleven enquiry fields into a flat JSON body shared by add and edit, with the recent
     * follow-up type and time under followUpType and followUpAt. A null from a getter is written
     * as JSON null, not left out.
     */
    public final JsonObject buildEnquiryRequest(Enquiry enquiry) {
        JsonObject object = new JsonObject();
        object.addProperty("name", enquiry.getName());
        object.addProperty("mobile", enquiry.getMobile());
        object.addProperty("subject", enquiry.getSubject());
        object.addProperty("source", enquiry.getSource());
        object.addProperty("status", enquiry.getStatus());
        object.addProperty("assignedLead", enquiry.getAssignedLead());
        object.addProperty("notes", enquiry.getNotes());
        object.addProperty("followUpType", enquiry.getRecentFollowUpType());
        object.addProperty("followUpAt", enquiry.getRecentFollowUpTime());
        object.addProperty("createdAt", enquiry.getCreatedAt());
        object.addProperty("sendSMS", enquiry.getSendSms());
        return object;
    }

    @Override
    public void onRetry(Bundle response, String tag) {
        // Tags must match the strings given to handleError above; an unknown tag does nothing, and
        // a null tag would throw.
        if (tag.equals("Add_Enquiry_API")) {
            addEnquiry((Enquiry) response.getParcelable("param_enquiry"), response.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        } else if (tag.equals("Edit_Enquiry_API")) {
            // Replays the edit from the three saved values, so the retry targets the same enquiry
            // id.
            editEnquiry(response.getInt("param_enquiry_id"), (Enquiry) response.getParcelable("param_enquiry"), response.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        } else if (tag.equals("Get_Tutors_API")) {
            loadTutors();
        } else if (tag.equals("Assign_Multi_Enquiry_API")) {
            // The cast expects the saved text to be a JSON object, as written by assignEnquiries.
            assignEnquiries((JsonObject) JsonParser.parseString(response.getString("param_enquiry", "")));
        }
    }
}
