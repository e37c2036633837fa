/*
 * Loads one folder's details and adds or removes its attachments, or deletes the folder, through
 * the data manager, reporting back to a FolderDetailMvpView. Each request runs on the io
 * scheduler, delivers on the ui scheduler and is kept in the shared CompositeDisposable; results
 * that arrive after the view has detached are dropped. Failures go to handleError with an API tag,
 * and for attachment calls also a bundle holding the attachment, which onRetry uses to send the
 * same request again against the stored folderId.
 */
package app.folderdetail.mvp;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.DateUtils;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FolderDetailPresenter <V extends FolderDetailMvpView> extends BasePresenter<V> implements FolderDetailPresenterContract<V> {

    /**
     * Used only by onRetry, so it must be set before any retry fires or retries go to folder
     * 0.
     */
    public int folderId;

    @Inject
    public FolderDetailPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Shows the progress dialog, and on success calls onStopView before handing the folder detail
     * inside the response to showFolderDetail. The folderId argument serves this request only; a
     * retry after failure reads the field set by setFolderId instead.
     */
    @Override
    public void fetchFolderDetail(int folderId) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getAttachmentFolder(getDataManager().getAuthToken(), folderId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<FolderDetailModel>() {
                    @Override
                    public void accept(FolderDetailModel model) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().showFolderDetail(model.getFolderDetail());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        handleError((RetrofitException) throwable, null, "API_FOLDER_DETAIL");
                    }
                }));
    }

    @Override
    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getFolderId() {
        return folderId;
    }

    /**
     * Wraps the one attachment in a single-element array, e.g. folder 12 gives
     * {"folderId":12,"attachments":[{"fileName":…,"format":…,"public_id":…,"url":…}]}; this
     * presenter sends exactly one attachment per request.
     */
    public final JsonObject buildAddAttachmentRequest(int folderId, Attachment attachment) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("folderId", folderId);
        JsonArray jsonArray = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("fileName", attachment.getFileName());
        object.addProperty("format", attachment.getFormat());
        object.addProperty("public_id", attachment.getPublic_id());
        object.addProperty("url", attachment.getUrl());
        jsonArray.add(object);
        jsonObject.add("attachments", jsonArray);

        return jsonObject;
    }

    /**
     * Shows no progress dialog of its own; when reached from AttachmentUploadCallback a progress
     * is already showing. Both outcomes end with hideUploadProgress rather than onStopView.
     */
    @Override
    public void addAttachment(int folderId, Attachment attachment) {

        getCompositeDisposable().add(getDataManager().createAttachment(getDataManager().getAuthToken(), buildAddAttachmentRequest(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideUploadProgress();
                        getMvpView().onAttachmentAdded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideUploadProgress();
                        // The attachment is kept under PARAM_ATTACHMENT so onRetry can send it
                        // again.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment);
                        handleError((RetrofitException) throwable, bundle, "API_ADD_ATTACHMENT");
                    }
                }));
    }

    /**
     * Example: folder 12 and an attachment whose id is 7 give
     * {"folderId":12,"attachmentsIdColl":[7]}.
     */
    public final JsonObject buildDeleteAttachmentRequest(int folderId, Attachment attachment) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("folderId", folderId);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(attachment.getId());
        jsonObject.add("attachmentsIdColl", jsonArray);

        return jsonObject;
    }

    /**
     * Unlike addAttachment, this shows the general progress dialog and ends with onStopView, then
     * reports onAttachmentDeleted; a failure keeps the attachment in the bundle for retry.
     */
    @Override
    public void deleteAttachment(int folderId, Attachment attachment) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().deleteAttachments(getDataManager().getAuthToken(), buildDeleteAttachmentRequest(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onAttachmentDeleted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment);
                        handleError((RetrofitException) throwable, bundle, "API_DELETE_ATTACHMENT");
                    }

                }));
    }

    /**
     * Example: folder 12 gives {"folderIdColl":[12]}; no top-level folderId property is added.
     */
    public final JsonObject buildFolderIdRequest(int folderId) {

        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(folderId);
        jsonObject.add("folderIdColl", jsonArray);

        return jsonObject;
    }

    /**
     * Sends the id inside a one-element collection and calls onFolderDeleted on success; a failure
     * passes no bundle because the retry takes the id from the folderId field.
     */
    @Override
    public void deleteFolder(int folderId) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().deleteFolders(getDataManager().getAuthToken(), buildFolderIdRequest(folderId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onFolderDeleted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        handleError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
                    }
                }));
    }

    /**
     * Tags must match the strings passed to handleError above. Every branch takes the folder id
     * from the field, not from the failed call, and the attachment branches read the attachment
     * back from PARAM_ATTACHMENT; a tag with no case does nothing.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {

        switch (tag) {
            case "API_FOLDER_DETAIL":
                fetchFolderDetail(getFolderId());
                break;
            case "API_ADD_ATTACHMENT":
                addAttachment(getFolderId(), (Attachment) bundle.getParcelable("PARAM_ATTACHMENT"));
                break;
            case "API_DELETE_ATTACHMENT":
                deleteAttachment(getFolderId(), (Attachment) bundle.getParcelable("PARAM_ATTACHMENT"));
                break;
            case "API_DELETE_FOLDER":
                deleteFolder(getFolderId());
                break;
        }
    }

    @Override
    public String getDefaultTitle() {
        return "ValmeraFreeResources";
    }

    /**
     * Passes DateUtils.insertAt the endToken and the index just past the first "upload/", its
     * start plus its 7 characters. For "x/upload/v1/a.jpg" that index is 9, pointing at "v1". If
     * "upload/" is absent, indexOf gives -1 and the index becomes 6.
     */
    @Override
    public String getDisplayName(String url) {
        String startToken = "upload/";
        String endToken = "w_300,h_300,e_blur:500/";

        return DateUtils.insertAt(url, endToken, url.indexOf(startToken) + 7);
    }

    /**
     * Keeps the text after the last slash: "application/pdf" gives "pdf"; with no slash
     * lastIndexOf is -1, so the whole string comes back.
     */
    @Override
    public String getDisplayLabel(String format) {
        return format.substring(format.lastIndexOf("/") + 1);
    }

    @Override
    public String getDisplayTitle(String title) {
        // Returns the extension including its dot, e.g. ".pdf" from "notes.pdf"; a title without a
        // dot gives an empty string.
        int dot = title.lastIndexOf(".");
        return dot < 0 ? "" : title.substring(dot);
    }
}
