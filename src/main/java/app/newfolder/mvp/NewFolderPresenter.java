/*
 * Drives the new-folder screen: loads the tag list, remembers the user's tag selection, edits
 * plain folders, and creates or edits free-video and batch-video folders, each request carrying a
 * JSON body with the name and the ids of only the selected tags. Every request shows the progress
 * dialog, runs on the io scheduler, delivers on the ui scheduler and is added to the shared
 * CompositeDisposable. Results for a detached view are dropped, and each success calls onStopView
 * before the matching view callback.
 */
package app.newfolder.mvp;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Creates and edits folders; each failure packs its arguments into a bundle so onRetry can
 * repeat the same request.
 */
public class NewFolderPresenter<V extends NewFolderMvpView> extends BasePresenter<V> implements NewFolderPresenterContract<V> {

    /**
     * Tag list last passed to setSelectedTags; it stays null until then, so getSelectedTagNames
     * throws a NullPointerException if called first. The list is held by reference, so later
     * changes the caller makes to its entries' selection flags show up here.
     */
    public ArrayList<NameId> selectedTags;

    @Inject
    public NewFolderPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Requests tags with the YesNo.NO value and a null third argument, and on success hands the
     * inner list to showTags. A failure that is not already a RetrofitException is wrapped with
     * RetrofitException.unexpectedError before handleError, and no bundle is stored because the
     * retry needs no arguments.
     */
    @Override
    public void fetchTags() {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getTags(getDataManager().getAuthToken(), AppConstants.YesNo.NO.getValue(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<TagsListModel>() {
                    @Override
                    public void accept(TagsListModel model) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().showTags(model.getTagsList().getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable
                                : RetrofitException.unexpectedError(throwable), null, "Get_Tags_API");
                    }
                }));
    }

    @Override
    public void setSelectedTags(ArrayList<NameId> tags) {
        this.selectedTags = tags;
    }

    /**
     * Joins the names of selected tags with commas and no spaces, in list order, skipping
     * unselected entries. Example: Math selected, Art not, Physics selected gives "Math,Physics";
     * nothing selected gives an empty string. The length check keeps a comma from leading the
     * result.
     */
    @Override
    public String getSelectedTagNames() {

        StringBuilder tags = new StringBuilder();

        for (int i = 0; i < selectedTags.size(); i++) {
            NameId nameId = selectedTags.get(i);
            if (nameId.isSelected()) {
                if (tags.length() == 0) {
                    tags.append(nameId.getName());
                } else {
                    tags.append(",").append(nameId.getName());
                }
            }
        }
        return tags.toString();
    }

    @Override
    public ArrayList<NameId> getSelectedTags() {
        return selectedTags;
    }

    /**
     * Body for the update calls: the name plus the ids of selected tags under "tags". Example:
     * name "Week 1" with tag 3 selected and tag 5 not gives a "tags" array holding only tag 3's
     * id. An empty or wholly unselected list gives an empty array, and a null list throws a
     * NullPointerException in the loop.
     */
    public final JsonObject buildTagsRequest(String name, ArrayList<NameId> tags) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        JsonArray jsonArray = new JsonArray();
        for (NameId nameId : tags) {
            if (nameId.isSelected()) {
                jsonArray.add(nameId.getId());
            }
        }
        jsonObject.add("tags", jsonArray);
        return jsonObject;
    }

    /**
     * Body for the create calls: like buildTagsRequest, but the ids go under "tagsIdColl" and
     * "parentFolderId" is added only when parentId is not -1, so -1 means no parent. Example:
     * ("Notes", tags, -1) yields just name and tagsIdColl, while ("Notes", tags, 42) also carries
     * "parentFolderId":42.
     */
    public final JsonObject buildFolderRequest(String name, ArrayList<NameId> tags, int parentId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        if (parentId != -1) {
            jsonObject.addProperty("parentFolderId", parentId);
        }
        JsonArray jsonArray = new JsonArray();
        for (NameId nameId : tags) {
            if (nameId.isSelected()) {
                jsonArray.add(nameId.getId());
            }
        }
        jsonObject.add("tagsIdColl", jsonArray);
        return jsonObject;
    }

    /**
     * Passes parentFolderId to updateFolder as its own argument beside the name-and-tags body; on
     * success the view gets back the same name and the full tag list, unselected entries included.
     */
    @Override
    public void editFolder(int parentFolderId, String name, ArrayList<NameId> tags) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().updateFolder(getDataManager().getAuthToken(), parentFolderId, buildTagsRequest(name, tags))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onFolderEdited(name, tags);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        // Bundle keys must match those read in onRetry, or the retry sends
                        // default values.
                        bundle.putInt("PARAM_FOLDER_ID", parentFolderId);
                        bundle.putString("PARAM_FOLDER_NAME", name);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags);
                        handleError((RetrofitException) throwable, bundle, "API_EDIT_FOLDER");
                    }
                }));
    }

    /**
     * Same flow as editFolder but through updateVideoFolder, reporting onFreeVideosFolderEdited
     * and failing under its own retry tag.
     */
    @Override
    public void editFreeVideosFolder(int parentFolderId, String name, ArrayList<NameId> tags) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().updateVideoFolder(getDataManager().getAuthToken(), parentFolderId, buildTagsRequest(name, tags))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onFreeVideosFolderEdited(name, tags);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", parentFolderId);
                        bundle.putString("PARAM_FOLDER_NAME", name);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags);
                        handleError((RetrofitException) throwable, bundle, "API_EDIT_FREE_VIDEOS_FOLDER");
                    }
                }));
    }

    /**
     * batchCode goes to updateResourceFolder before the folder id, and is also stored in the
     * failure bundle so a retry reaches the same batch.
     */
    @Override
    public void editBatchVideosFolder(int parentFolderId, String name, ArrayList<NameId> tags, String batchCode) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().updateResourceFolder(getDataManager().getAuthToken(), batchCode, parentFolderId, buildTagsRequest(name, tags))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onBatchVideosFolderEdited(name, tags);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", parentFolderId);
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putString("PARAM_FOLDER_NAME", name);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags);
                        handleError((RetrofitException) throwable, bundle, "API_EDIT_BATCH_VIDEOS_FOLDER");
                    }
                }));
    }

    /**
     * Creates a free-video folder; a parentFolderId of -1 leaves the parent out of the body, and
     * the same id is passed on to onFreeVideosFolderAdded and saved for retry.
     */
    @Override
    public void addFreeVideosFolder(String name, ArrayList<NameId> tags, int parentFolderId) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().createVideoFolder(getDataManager().getAuthToken(), buildFolderRequest(name, tags, parentFolderId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onFreeVideosFolderAdded(name, tags, parentFolderId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", parentFolderId);
                        bundle.putString("PARAM_FOLDER_NAME", name);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags);
                        handleError((RetrofitException) throwable, bundle, "API_ADD_FREE_VIDEOS_FOLDER");
                    }
                }));
    }

    /**
     * Creates a batch folder through createBatchResource with batchCode beside the body; the
     * success callback receives only the name and tags, not the parent id.
     */
    @Override
    public void addBatchVideosFolder(String name, ArrayList<NameId> tags, int parentFolderId, String batchCode) {

        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().createBatchResource(getDataManager().getAuthToken(), batchCode, buildFolderRequest(name, tags, parentFolderId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        getMvpView().onBatchVideosFolderAdded(name, tags);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", parentFolderId);
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putString("PARAM_FOLDER_NAME", name);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", tags);
                        handleError((RetrofitException) throwable, bundle, "API_ADD_BATCH_VIDEOS_FOLDER");
                    }
                }));
    }

    /**
     * Replays the failed call from the tag and the bundle filled by its error handler.
     * PARAM_FOLDER_ID carries whatever int the failed call got: the folder being edited, or the
     * parent for creates, including -1 for none. Bundle.getInt gives 0 and getString null for a
     * missing key, a tag with no case does nothing, and a null tag throws a NullPointerException
     * from the string switch. Get_Tags_API reads nothing from the bundle.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {

        switch (tag) {
            case "Get_Tags_API":
                fetchTags();
                break;
            case "API_EDIT_FOLDER":
                editFolder(bundle.getInt("PARAM_FOLDER_ID"), bundle.getString("PARAM_FOLDER_NAME"), bundle.getParcelableArrayList("PARAM_FOLDER_TAGS"));
                break;
            case "API_ADD_FREE_VIDEOS_FOLDER":
                addFreeVideosFolder(bundle.getString("PARAM_FOLDER_NAME"), bundle.getParcelableArrayList("PARAM_FOLDER_TAGS"), bundle.getInt("PARAM_FOLDER_ID"));
                break;
            case "API_ADD_BATCH_VIDEOS_FOLDER":
                addBatchVideosFolder(bundle.getString("PARAM_FOLDER_NAME"), bundle.getParcelableArrayList("PARAM_FOLDER_TAGS"), bundle.getInt("PARAM_FOLDER_ID"), bundle.getString("PARAM_BATCH_CODE"));
                break;
            case "API_EDIT_FREE_VIDEOS_FOLDER":
                editFreeVideosFolder(bundle.getInt("PARAM_FOLDER_ID"), bundle.getString("PARAM_FOLDER_NAME"), bundle.getParcelableArrayList("PARAM_FOLDER_TAGS"));
                break;
            case "API_EDIT_BATCH_VIDEOS_FOLDER":
                editBatchVideosFolder(bundle.getInt("PARAM_FOLDER_ID"), bundle.getString("PARAM_FOLDER_NAME"), bundle.getParcelableArrayList("PARAM_FOLDER_TAGS"), bundle.getString("PARAM_BATCH_CODE"));
                break;
        }
    }

    @Override
    public String getDefaultTitle() {
        return "ValmeraFreeResources";
    }

    /**
     * Passes DateUtils.insertAt the endToken and the index just past the first "upload/", its
     * start plus its 7 characters. For "x/upload/v1/a.jpg" that index is 9, pointing at "v1"; if
     * "upload/" is absent, indexOf gives -1 and the index becomes 6.
     */
    @Override
    public String getDisplayName(String url) {
        String startToken = "upload/";
        String endToken = "w_300,h_300,e_blur:500/";

        return DateUtils.insertAt(url, endToken, url.indexOf(startToken) + 7);
    }

    /**
     * Keeps the text after the last slash: "application/pdf" gives "pdf"; with no slash the whole
     * string comes back.
     */
    @Override
    public String getDisplayLabel(String format) {
        return format.substring(format.lastIndexOf("/") + 1);
    }

    @Override
    public String getDisplayTitle(String title) {
        // Returns the extension with its dot, or "" when the title has no dot.
        int dot = title.lastIndexOf(".");
        return dot < 0 ? "" : title.substring(dot);
    }
}
