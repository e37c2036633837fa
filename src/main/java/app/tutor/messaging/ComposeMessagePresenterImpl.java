/*
 * Runs the compose-message network calls and reports their results to the attached
 * ComposeMessageView. Each request follows the same steps: it runs on the io scheduler, its result
 * arrives on the ui scheduler, its subscription goes into the shared CompositeDisposable, and both
 * callbacks return early once the view is detached. On failure the request's arguments go into a
 * Bundle, which is passed to handleError with a tag. onRetry later maps that tag back to the right
 * method and calls it again. The class also builds JSON request bodies and derives display strings
 * from attachment URLs.
 */
package app.tutor.messaging;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.Selectable;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class ComposeMessagePresenterImpl<V extends ComposeMessageView> extends BasePresenter<V>
        implements ComposeMessagePresenter<V> {

    @Inject
    public ComposeMessagePresenterImpl(AppComponent dataManager,
                                       SchedulerProvider resourceManager,
                                       CompositeDisposable schedulerProvider) {
        super(dataManager, resourceManager, schedulerProvider);
    }

    @Override
    public int getBatchCount() {
        // The count is the data manager's stored last tab index; nothing is fetched.
        return getDataManager().getLastTabIndex();
    }

    @Override
    public void fetchBatches() {
        // Both callbacks close this dialog through onStopView, but only while the view is still
        // attached.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getChatBatchList(getDataManager()
                .getAuthToken(), 1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getBatchesModel -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showBatchesModel(getBatchesModel);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // This call needs no arguments to run again, so the bundle is null. The tag
                    // matches a case in onRetry.
                    handleError((RetrofitException) throwable, null, "API_GET_BATCHES");
                }));
    }

    @Override
    public String getDisplayLabel(String imageUrl) {
        // Takes the text after the last slash, so "a/b/c.pdf" gives "c.pdf". With no slash,
        // lastIndexOf returns -1 and the whole string comes back.
        int index = imageUrl.lastIndexOf("/");
        return imageUrl.substring(index + 1);
    }

    /**
     * This method is not declared in ComposeMessagePresenter, but onRetry calls it again for the
     * Batch_List_API tag.
     */
    public void fetchBatchList() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTutorBatchDetails(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchListModel -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The view receives only the data list from the response.
                    getMvpView().showBatchList(batchListModel.getData());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    handleError((RetrofitException) throwable, null, "Batch_List_API");
                }));
    }

    /**
     * Builds the SMS request body with the keys messageText and mobile, taken straight from the
     * arguments.
     */
    public final JsonObject buildSmsBody(String text, String mobile) {
        JsonObject object = new JsonObject();
        object.addProperty("messageText", text);
        object.addProperty("mobile", mobile);

        return object;
    }

    @Override
    public String getDisplayTitle(String attachmentUrl) {
        // Returns the extension with its dot, so "a.pdf" gives ".pdf"; a URL without a dot, "".
        int dot = attachmentUrl.lastIndexOf(".");
        return dot < 0 ? "" : attachmentUrl.substring(dot);
    }

    /**
     * Builds the broadcast request. recipients holds each item's id in list order, and messageType
     * is always set. attachmentUrl and messageText are added only when non-empty, so a text-only
     * message has no attachmentUrl key. An empty selection gives an empty recipients array.
     */
    public final JsonObject buildBroadcastBody(ArrayList<Selectable> selectedItems, Message message) {
        JsonObject broadcastBody = new JsonObject();

        JsonArray recipientsArray = new JsonArray();
        for (Selectable selectable : selectedItems) {
            recipientsArray.add(selectable.getItemId());
        }
        broadcastBody.add("recipients", recipientsArray);
        broadcastBody.addProperty("messageType", message.getMessageType());
        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            broadcastBody.addProperty("attachmentUrl", message.getAttachmentUrl());
        }
        if (!TextUtils.isEmpty(message.getMessage())) {
            broadcastBody.addProperty("messageText", message.getMessage());
        }

        return broadcastBody;
    }

    @Override
    public String getDisplayName(String url) {
        // indexOf finds where "upload/" starts, and adding its length of 7 points just past it.
        // For ".../upload/x.jpg" that index is at "x.jpg". DateUtils.insertAt receives this index
        // along with the URL and the segment.
        int index = url.indexOf("upload/") + 7;
        return DateUtils.insertAt(url, "w_300,h_300,e_blur:500/", index);
    }

    @Override
    public void sendMessageRequest(JsonObject object) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().sendEnquiryMessage(getDataManager().getAuthToken(), object)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getBatchesModel -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().onEnquirySent();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // On failure the loading is stopped and the request body is kept for a retry.
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The whole body is saved as a JSON string under param_body, and onRetry
                    // parses it back into a JsonObject.
                    bundle.putString("param_body", object.toString());
                    handleError((RetrofitException) throwable, bundle, "API_SEND_ENQUIRY_MESSAGE");
                }));
    }

    @Override
    public String getDefaultTitle() {
        // No default title is given; callers get null.
        return null;
    }

    @Override
    public void sendEnquirySms(String text, String mobile, int enquiryTutorId, int caretakerTutorId) {
        getMvpView().showProgressDialog();
        // A caretakerTutorId of -1 is passed to the data manager as null; any other value is
        // passed as it is.
        getCompositeDisposable().add(getDataManager().sendEnquiryMessageById(getDataManager().getAuthToken(), enquiryTutorId,
                caretakerTutorId == -1 ? null : caretakerTutorId, buildSmsBody(text, mobile))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().onEnquirySent();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // Saving request in bundle for retry
                    Bundle bundle = new Bundle();
                    bundle.putString("param_message", text);
                    bundle.putInt("PARAM_ENQUIRY_ID", enquiryTutorId);
                    // The raw -1 is saved here; on retry it goes through the same -1 to null
                    // mapping in sendEnquirySms.
                    bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                    bundle.putString("PARAM_ENQUIRY_MOBILE", mobile);
                    handleError((RetrofitException) throwable, bundle, "API_SEND_ENQUIRY_SMS");
                }));
    }

    @Override
    public void onRetry(Bundle requestBody, String requestTag) {
        // Each case tag matches the tag a request method gives to handleError. Each case rebuilds
        // that method's arguments from the same bundle keys the method saved. A tag with no case
        // does nothing, so a tag or key renamed on one side must be renamed on the other as well.
        switch (requestTag) {
            case "Send_Broadcast_API":
                // The recipients and message are read back as parcelables, in the form
                // sendBroadcast saved them.
                sendBroadcast((ArrayList) requestBody.getParcelableArrayList("param_recipients"),
                        requestBody.getParcelable("param_message"));
                break;
            case "API_SEND_ENQUIRY_SMS":
                sendEnquirySms(requestBody.getString("param_message"),
                        requestBody.getString("PARAM_ENQUIRY_MOBILE"),
                        requestBody.getInt("PARAM_ENQUIRY_ID"),
                        requestBody.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "API_GET_BATCHES":
                fetchBatches();
                break;
            case "API_SEND_ENQUIRY_MESSAGE":
                // The body was saved as a string, so here it is parsed into a new JsonObject.
                sendMessageRequest(new JsonParser().parse(requestBody.getString("param_body"))
                        .getAsJsonObject());
                break;
            case "Batch_List_API":
                fetchBatchList();
                break;
        }
    }

    @Override
    public void sendBroadcast(ArrayList<Selectable> selectedItems, Message message) {
        // No progress dialog is shown here; BroadcastUploadCallback shows its own progress before
        // calling this. Both outcomes end with resetSendingState rather than onStopView.
        getCompositeDisposable().add(getDataManager().broadcastToTutors(getDataManager().getAuthToken(), buildBroadcastBody(selectedItems, message))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().resetSendingState();
                    getMvpView().onBroadcastSent();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Resetting main UI state on error
                    getMvpView().resetSendingState();
                    // Saving request in bundle for retry
                    Bundle bundle = new Bundle();
                    // The raw ArrayList cast lets the Selectable list be stored as a parcelable
                    // array list for the retry.
                    bundle.putParcelableArrayList("param_recipients", (ArrayList) selectedItems);
                    bundle.putParcelable("param_message", message);
                    handleError((RetrofitException) throwable, bundle, "Send_Broadcast_API");
                }));
    }
}
