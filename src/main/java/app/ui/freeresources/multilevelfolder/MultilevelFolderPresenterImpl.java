/*
 * MVP presenter for a folder screen. refreshFolder records the open folder in folderId and keeps
 * the returned FolderModel. Each write method builds a JSON body and a retry bundle, then hands
 * both to save, which runs the call on the io scheduler and reports on the ui scheduler through
 * onFolderChanged. A failure goes to handleError with the bundle and a tag, and onRetry switches
 * on that tag to call the same method again with the values from the bundle. refreshFolder must
 * run before any method that reads folderId.
 */
package app.ui.freeresources.multilevelfolder;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Loads a folder of the folder tree (the free resources, or a batch's when a batch is set) and
 * saves the changes made in it: folders added, renamed, shown, hidden or moved to a batch, files
 * added and deleted, videos hidden and deleted. Each change loads the folder again; a failed call
 * keeps its arguments in a bundle so onRetry repeats it.
 */
public class MultilevelFolderPresenterImpl<V extends MultilevelFolderView> extends BasePresenter<V> implements MultilevelFolderPresenter<V> {

    /**
     * onRetry passes this field back into the methods that take a batch, so it stands in for
     * whatever batch the failed call used.
     */
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;
    /**
     * Id of the open folder as a string, "0" at the root. Only refreshFolder sets it; isSelected,
     * buildFolderRequest and onRetry read it.
     */
    private String folderId;
    /**
     * The loaded folder, null until the first refresh succeeds; getFolderPath reads its name.
     */
    private FolderModel folder;
    private String searchQuery;

    public MultilevelFolderPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Whether folderId is the folder shown.
     */
    @Override
    public boolean isSelected(int folderId) {
        // The comparison is done on strings, so with folderId "12", isSelected(12) is true; it
        // stays false while folderId is null.
        return String.valueOf(folderId).equals(this.folderId);
    }

    /**
     * The folder shown, after action, e.g. "Upload to: Algebra"; the root has no name.
     */
    @Override
    public String getFolderPath(String action) {
        // Before the first successful refresh, folder is null, so getFolderPath("Upload to")
        // returns just "Upload to".
        return folder == null ? action : action + ": " + folder.getName();
    }

    @Override
    public String getNames(ArrayList<NameId> users) {
        // Joins the names with ", ": [A, B] gives "A, B", and a null or empty list gives "".
        StringBuilder names = new StringBuilder();
        if (users != null) {
            for (NameId user : users) {
                // A separator goes before every name except the first, decided by whether anything
                // has been written yet.
                names.append(names.length() == 0 ? "" : ", ").append(user.getName());
            }
        }
        return names.toString();
    }

    @Override
    public BatchCoownerSettings getCoownerSettings() {
        return coownerSettings;
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public void setCoownerSettings(BatchCoownerSettings settings) {
        this.coownerSettings = settings;
    }

    @Override
    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }


    @Override
    public void refreshFolder(String folderId) {
        // Stored before the request, so a retry and later writes use this folder even if the load
        // fails.
        this.folderId = folderId;
        getMvpView().showProgressDialog();
        // Added to the composite disposable, so the subscription can be cleared together with the
        // presenter's other calls.
        getCompositeDisposable().add(getDataManager().getMultilevelFolder(getDataManager().getAuthToken(), folderId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // The result can arrive after the view detaches; it is then dropped and folder
                    // keeps its old value.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // Only the folder itself is kept here; the view receives all of the folder
                    // data.
                    folder = model.getFolderData().getFolder();
                    getMvpView().showFolder(model.getFolderData());
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // The bundle is null because onRetry's API_GET_FOLDER branch needs none: it
                    // reloads the stored folderId.
                    handleError((RetrofitException) throwable, null, "API_GET_FOLDER");
                }));
    }

    /**
     * {"name":...,"parentFolderId":...}; at the root (0) there is no parent.
     */
    public final JsonObject buildFolderRequest(String folderName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", folderName);
        // With folderId "0" the body is just {"name":"Docs"}; with "12" it is
        // {"name":"Docs","parentFolderId":12}. A null or non-numeric folderId makes parseInt throw
        // NumberFormatException.
        if (!"0".equals(folderId)) {
            jsonObject.addProperty("parentFolderId", Integer.parseInt(folderId));
        }
        return jsonObject;
    }

    @Override
    public void addFolder(String folderName, BatchBaseModel batch) {
        // Only the name goes into the bundle; onRetry supplies the batch from the field.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_FOLDER_NAME", folderName);
        // A null batch creates a free video folder, and otherwise the folder is created under the
        // batch's code. Both paths send the same body, built for the open folder.
        save(batch == null ? getDataManager().createVideoFolder(getDataManager().getAuthToken(), buildFolderRequest(folderName))
                : getDataManager().createBatchResource(getDataManager().getAuthToken(), batch.getBatchCode(), buildFolderRequest(folderName)),
                "Folder added", bundle, "API_ADD_FOLDER");
    }

    @Override
    public void updateFolderBatch(int folderId, String batchCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_ID", folderId);
        bundle.putString("PARAM_BATCH_CODE", batchCode);
        // The body is an empty JSON object; the batch code and folder id in the call carry the
        // whole change.
        save(getDataManager().updateResourceFolder(getDataManager().getAuthToken(), batchCode, folderId, new JsonObject()),
                "Folder added to the batch", bundle, "API_MOVE_FOLDER");
    }

    @Override
    public void updateFolderName(String folderId, String folderName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", folderName);
        Bundle bundle = new Bundle();
        // Stored as a string to match the getString in onRetry's rename branch, because Bundle
        // returns null for a key read with the wrong type.
        bundle.putString("PARAM_ID", folderId);
        bundle.putString("PARAM_FOLDER_NAME", folderName);
        // The id is parsed here, so "7" works and "abc" throws NumberFormatException before any
        // request is made.
        save(getDataManager().updateFolder(getDataManager().getAuthToken(), Integer.parseInt(folderId), jsonObject),
                "Folder renamed", bundle, "API_RENAME_FOLDER");
    }

    @Override
    public void updateFolderVisibility(int folderId, boolean isVisible) {
        JsonObject jsonObject = new JsonObject();
        // Visibility is sent as a YesNo value, not a JSON boolean: true sends YES and false sends
        // NO.
        jsonObject.addProperty("isVisible", isVisible ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue());
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_ID", folderId);
        bundle.putBoolean("PARAM_VISIBLE", isVisible);
        save(getDataManager().updateFolder(getDataManager().getAuthToken(), folderId, jsonObject),
                isVisible ? "Folder shown" : "Folder hidden", bundle, "API_FOLDER_VISIBILITY");
    }

    @Override
    public void deleteResource(int resourceId, BatchBaseModel batch, int folderId) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Free resources are deleted through a body {"videosIdColl":[id]} that holds one id; batch
        // resources are deleted by the batch code and resource id alone.
        jsonArray.add(resourceId);
        jsonObject.add("videosIdColl", jsonArray);
        Bundle bundle = new Bundle();
        // Only the resource id goes into the bundle; onRetry takes the batch and the folder from
        // the fields.
        bundle.putInt("PARAM_RESOURCE_ID", resourceId);
        save(batch == null ? getDataManager().deleteVideos(getDataManager().getAuthToken(), jsonObject)
                : getDataManager().deleteBatchResource(getDataManager().getAuthToken(), batch.getBatchCode(), resourceId),
                "Deleted Successfully !!", bundle, "API_DELETE_RESOURCE");
    }

    /**
     * {"folderId":...,"attachments":[{"fileName":...,"format":...,"public_id":...,"url":...}]}.
     */
    public final JsonObject buildAttachmentRequest(int folderId, Attachment attachment) {
        JsonObject object = new JsonObject();
        // Keys are sent exactly as written here, including public_id with its underscore; the
        // outer object holds a one-element attachments array.
        object.addProperty("fileName", attachment.getFileName());
        object.addProperty("format", attachment.getFormat());
        object.addProperty("public_id", attachment.getPublic_id());
        object.addProperty("url", attachment.getUrl());
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(object);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("folderId", folderId);
        jsonObject.add("attachments", jsonArray);
        return jsonObject;
    }

    @Override
    public void uploadAttachment(int folderId, Attachment attachment) {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_ID", folderId);
        // The Attachment is stored as a Parcelable, so a retry rebuilds exactly the same body.
        bundle.putParcelable("PARAM_ATTACHMENT", attachment);
        save(getDataManager().createAttachment(getDataManager().getAuthToken(), buildAttachmentRequest(folderId, attachment)),
                "Attachment added", bundle, "API_ADD_ATTACHMENT");
    }

    @Override
    public void deleteAttachment(int folderId, Attachment attachment) {
        JsonArray jsonArray = new JsonArray();
        // Only the attachment's id goes into the body, inside attachmentsIdColl; the whole object
        // goes into the bundle for a retry.
        jsonArray.add(attachment.getId());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("folderId", folderId);
        jsonObject.add("attachmentsIdColl", jsonArray);
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_ID", folderId);
        bundle.putParcelable("PARAM_ATTACHMENT", attachment);
        save(getDataManager().deleteAttachments(getDataManager().getAuthToken(), jsonObject),
                "Attachment deleted", bundle, "API_DELETE_ATTACHMENT");
    }

    /**
     * Sends {"isHidden": NO} to show a video and YES to hide it.
     */
    @Override
    public void updateResourceVisibility(int resourceId, boolean isVisible, BatchBaseModel batch, int folderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isHidden", isVisible ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue());
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_RESOURCE_ID", resourceId);
        bundle.putBoolean("PARAM_VISIBLE", isVisible);
        bundle.putInt("PARAM_ID", folderId);
        // This always takes the batch path, so batch must be non-null here, unlike in
        // deleteResource.
        save(getDataManager().updateBatchResource(getDataManager().getAuthToken(), batch.getBatchCode(), resourceId, jsonObject),
                isVisible ? "Video shown" : "Video hidden", bundle, "API_RESOURCE_VISIBILITY");
    }

    private void save(Observable<BaseResponseModel> call, String message, Bundle bundle, String tag) {
        // Progress is shown before subscribing, and both branches hide it again as long as the
        // view is still attached.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(call
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Success stops the view's loading state, hides progress and passes the
                    // message on; this method does not reload the folder itself.
                    getMvpView().onStopView();
                    getMvpView().hideProgressDialog();
                    getMvpView().onFolderChanged(message);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideProgressDialog();
                    // The caller's bundle and tag go with the error, which lets onRetry rebuild
                    // the same call.
                    handleError((RetrofitException) throwable, bundle, tag);
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Dispatches on the tag that each method gave save; an unknown tag does nothing.
        switch (tag) {
            case "API_GET_FOLDER":
                // Reloads the folderId stored by the last refreshFolder call; the bundle is null
                // for this tag.
                refreshFolder(folderId);
                break;
            case "API_ADD_FOLDER":
                // Uses the current batch field, which may differ from the batch passed to the
                // original addFolder call.
                addFolder(bundle.getString("PARAM_FOLDER_NAME"), batch);
                break;
            case "API_MOVE_FOLDER":
                updateFolderBatch(bundle.getInt("PARAM_ID"), bundle.getString("PARAM_BATCH_CODE"));
                break;
            case "API_RENAME_FOLDER":
                // Both values were stored as strings, so they are read back with getString.
                updateFolderName(bundle.getString("PARAM_ID"), bundle.getString("PARAM_FOLDER_NAME"));
                break;
            case "API_FOLDER_VISIBILITY":
                updateFolderVisibility(bundle.getInt("PARAM_ID"), bundle.getBoolean("PARAM_VISIBLE"));
                break;
            case "API_DELETE_RESOURCE":
                // The folder comes from the current folderId field, not from the bundle.
                deleteResource(bundle.getInt("PARAM_RESOURCE_ID"), batch, Integer.parseInt(folderId));
                break;
            case "API_ADD_ATTACHMENT":
                // The Attachment is read back from the bundle's Parcelable, and the request body
                // is rebuilt from it.
                uploadAttachment(bundle.getInt("PARAM_ID"), bundle.getParcelable("PARAM_ATTACHMENT"));
                break;
            case "API_DELETE_ATTACHMENT":
                deleteAttachment(bundle.getInt("PARAM_ID"), bundle.getParcelable("PARAM_ATTACHMENT"));
                break;
            case "API_RESOURCE_VISIBILITY":
                // The folder id is read back from PARAM_ID, where updateResourceVisibility stored
                // it alongside the resource id.
                updateResourceVisibility(bundle.getInt("PARAM_RESOURCE_ID"), bundle.getBoolean("PARAM_VISIBLE"), batch, bundle.getInt("PARAM_ID"));
                break;
        }
    }
}
