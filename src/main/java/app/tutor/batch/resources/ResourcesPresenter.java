/*
 * Runs the network work of the batch resources screen. Each action picks an endpoint on the data
 * manager (by co-owner flag, tutor check or caller flag), subscribes on the io scheduler, delivers
 * on the ui scheduler, and adds the subscription to the shared composite disposable. Results reach
 * the view only while it is attached. Failures hand a tag and a bundle of the call's arguments to
 * handleError, and onRetry replays the call from the same keys. The setters hold the batch and
 * co-owner state those calls read, while currentOffset, hasMore and isLoading carry paging between
 * loadResources calls.
 */
package app.tutor.batch.resources;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItemModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ResourcesPresenter<V extends ResourcesView> extends BasePresenter<V>
        implements ResourcesPresenterContract<V> {

  /**
   * Set through setBatch. Its code is read by non-co-owner deletes, tag loads, toggles and every
   * resource page, so it must be set before any of these run.
   */
  public BatchBaseModel batch;
  public BatchCoownerSettings coownerSettings;
  /**
   * Starts as the empty string, and loadFreeResourcesForParent sends it as the folder id.
   */
  public String parentFolderId ="";
  /**
   * This is the paging cursor for loadResources: how many items earlier full pages returned.
   * resetPagination puts it back to 0 and pageSize back to 20.
   */
  public int currentOffset = 0;
  public int pageSize = 20;
  public String searchTags;
  /**
   * Chooses the endpoints in deleteResource and deleteAllSelectedResources, and decides whether
   * retryLastRequest does anything. It is set by setCoowner.
   */
  public boolean isCoowner;

  /**
   * True only after a full page came back, so another page may follow. isLoading is cleared by
   * every load result and by setLoading.
   */
  public boolean hasMore = false;
  public boolean isLoading = false;

  @Inject
  public ResourcesPresenter(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(appComponent, schedulerProvider, compositeDisposable);
  }




  /**
   * Co-owners delete through the bulk video endpoint with body {"videosIdColl":[videoId]}. Others
   * delete the single resource under the batch code. Success brings a toast, hides the progress
   * bar and calls showRetry. Failure saves the id for the Delete_Resources_API retry.
   */
  @Override
  public void deleteResource(int videoId) {
    getMvpView().showProgressDialog();

    Observable<BaseResponseModel> observable;
    if (isCoowner)
      observable = getDataManager().deleteVideos(getDataManager().getAuthToken(),buildVideoIdRequest(videoId));
    else
      observable = getDataManager().deleteBatchResource(getDataManager().getAuthToken(), batch.getBatchCode(),videoId);

    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          // The result is dropped if the view detached while the request was running, so nothing
          // is called on a view that is gone.
          if (!isViewAttached())
            return;

          getMvpView().onStopView();
          getMvpView().showToast("Deleted Successfully !!");
          getMvpView().hideProgressBar();
          getMvpView().showRetry();

        }, throwable -> {
          if (!isViewAttached())
            return;

          getMvpView().onStopView();
          Bundle bundle = new Bundle();
          bundle.putInt("param_video_id", videoId);
          handleError((RetrofitException) throwable, bundle, "Delete_Resources_API");
        }));
  }

  /**
   * Must run before a list is loaded from its start. Otherwise loadResources carries on from the
   * previous offset.
   */
  @Override
  public void resetPagination() {
       currentOffset = 0;
       pageSize = 20;
       hasMore = false;
       isLoading = false;
  }

  @Override
  public BatchBaseModel getBatch() {
    return batch;
  }

  @Override
  public boolean isCoowner() {
    return isCoowner;
  }

  @Override
  public BatchCoownerSettings getCoownerSettings() {
    return coownerSettings;
  }


  /**
   * Wraps one id in an array to form the folder endpoints' body, e.g. 12 gives
   * {"folderIdColl":[12]}. Any exception is printed and null is returned instead.
   */
  public final JsonObject buildFolderIdRequest(int folderId) {
    JsonObject jsonObject = null;
    try {
      jsonObject = new JsonObject();
      JsonArray jsonArray = new JsonArray();
      jsonArray.add(folderId);
      jsonObject.add("folderIdColl", jsonArray);
    } catch (Exception e){

      e.printStackTrace();
      jsonObject = null;
    }
    return jsonObject;
  }

  /**
   * Same shape as buildFolderIdRequest, under the key videosIdColl: 7 gives {"videosIdColl":[7]}.
   */
  public final JsonObject buildVideoIdRequest(int videoId) {
    JsonObject jsonObject = new JsonObject();
    JsonArray jsonArray = new JsonArray();
    jsonArray.add(videoId);
    jsonObject.add("videosIdColl", jsonArray);

    return jsonObject;
  }

  /**
   * Tutors get the batch resource list and others get the student list, which also carries the
   * cart count; a stored count of -1 is sent as null. Both requests pass pageSize, currentOffset,
   * the sort option's API key value and searchTags, so sortBy must not be null. The tags and sort
   * option are bundled for the Get_Resources_API retry.
   */
  @Override
  public final void loadResources(String tags, ResourcesAdapter.SortOption sortBy ) {
    getMvpView().showProgressDialog();

    Observable<ResourceItemModel> observable;
    if (isTutor())
      observable = getDataManager().getBatchResources(getDataManager().getAuthToken(), batch.getBatchCode(),tags, pageSize, currentOffset, sortBy.getApiKeyValue(), searchTags);
    else
      observable = getDataManager().getStudentBatchResources(getDataManager().getAuthToken(), batch.getBatchCode(), tags, pageSize, currentOffset, sortBy.getApiKeyValue(), searchTags, getDataManager().getCartCount()==-1? null : getDataManager().getCartCount());

    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          // A short page ends the list and a full page moves the offset. With pageSize 20, a page
          // of 20 moves currentOffset from 0 to 20 and sets hasMore. A following page of 7 clears
          // hasMore and leaves the offset at 20.
          if (model.getResourceData().getResourceItems().size() < pageSize)
            hasMore = false;
          else {
            hasMore = true;
            currentOffset += model.getResourceData().getResourceItems().size();
          }
          getMvpView().showResources(model.getResourceData().getResourceItems(), model.getResourceData().getTotalCount());
          getMvpView().onStopView();

        }, throwable -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().onStopView();
          Bundle bundle = new Bundle();
          bundle.putSerializable("param_sort_by", sortBy);
          bundle.putString("param_tags", tags);
          handleError((RetrofitException) throwable, bundle, "Get_Resources_API");
        }));
  }

  public void setLoading(boolean loading) {
    isLoading = loading;
  }

  /**
   * Loads one folder through getResourceFolder, passing folderId and type in that order. The whole
   * model goes to showFreeResource.
   */
  @Override
  public void loadFreeResources(String folderId, String type) {
    getMvpView().showProgressDialog();

    Observable<FreeResourceV2ApiModel> observable = getDataManager().getResourceFolder(getDataManager().getAuthToken(), folderId, type);


    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().showFreeResource(model);
          getMvpView().onStopView();

        }, throwable -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().onStopView();
          Bundle bundle = new Bundle();
          // The batch (folderId, the first of the path) and the folder in it (type), read back by
          // the retry, which loads this folder again.
          bundle.putString("PARAM_PARENT_FOLDER_ID", type);
          bundle.putString("PARAM_BATCH_ID", folderId);
          handleError((RetrofitException) throwable, bundle, "Get_Resource_Folder_API");
        }));
  }


  /**
   * Loads the folder held in parentFolderId through getVideoFolder. Its Get_Free_Resources_API
   * retry reloads from the field again, not from the saved bundle.
   */
  public final void loadFreeResourcesForParent() {
    getMvpView().showProgressDialog();

    Observable<FreeResourceV2ApiModel> observable = getDataManager().getVideoFolder(getDataManager().getAuthToken(), parentFolderId);


    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().showFreeResource(model);
          getMvpView().onStopView();

        }, throwable -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().onStopView();
          Bundle bundle = new Bundle();
          bundle.putSerializable("PARAM_PARENT_FOLDER_ID", parentFolderId);
          handleError((RetrofitException) throwable, bundle, "Get_Free_Resources_API");
        }));
  }

  @Override
  public void setCoowner(boolean coOwner) {
    this.isCoowner = coOwner;
  }


  /**
   * Only co-owners reload here, and only the parent folder. For anyone else the call does nothing.
   */
  @Override
  public void retryLastRequest() {
    if (isCoowner)
      loadFreeResourcesForParent();
  }

  /**
   * Parses s with the time_format_date_chat string resource, then reads hour, minute and second
   * back through a Calendar to build the shortened time.
   */
  @Override
  public String formatTime(String s) {
    Date date = DateUtils.parseDate(s, getMvpView().getBaseActivity().getString(R.string.time_format_date_chat));
    final Calendar calendar = Calendar.getInstance(); // this would default to now
    calendar.setTime(date);
    String time ="";
    // Zero hours are left out, and zero minutes too when hours are zero, so 01:05:09 stays as is
    // but 00:00:09 becomes "09".
    // Seconds always appear.
    if(calendar.get(Calendar.HOUR_OF_DAY)!=0)
       time+= DateUtils.padZero(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY))) +":";
    if(calendar.get(Calendar.HOUR_OF_DAY)!=0 || calendar.get(Calendar.MINUTE)!=0)
       time+= DateUtils.padZero(String.valueOf(calendar.get(Calendar.MINUTE)))+":";
       time+= DateUtils.padZero(String.valueOf(calendar.get(Calendar.SECOND)));
    // Reached only when hour, minute and second are all zero, so 00:00:00 shows as "00:00" instead
    // of "00".
    if(time.equals("00"))
      time="00:00";
    return time;
  }


  /**
   * isHidden is the inverse of isActive: true sends the NO value and false sends the YES value.
   */
  public final JsonObject buildHiddenRequest(boolean isActive) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("isHidden", isActive ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue());
    return jsonObject;
  }

  /**
   * isActive is the state to apply, not the current one. It is sent through buildHiddenRequest
   * under the batch code and passed to setRefreshing on success. It is also saved with the id, so
   * API_ACTIVE_INACTIVE retries the same change.
   */
  @Override
  public void toggleResourceActive(int videoId, boolean isActive) {
    getMvpView().showProgressDialog();

      getCompositeDisposable().add(getDataManager().updateBatchResource(getDataManager().getAuthToken(), batch.getBatchCode(), videoId, buildHiddenRequest(isActive))
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(model -> {
            if (!isViewAttached())
              return;

            getMvpView().onStopView();
            getMvpView().setRefreshing(isActive);


          }, throwable -> {
            if (!isViewAttached())
              return;

            getMvpView().onStopView();
            Bundle bundle = new Bundle();
            bundle.putInt("param_video_id", videoId);
            bundle.putBoolean("PARAM_ACTIVE_INACTIVE", isActive);
            handleError((RetrofitException) throwable, bundle, "API_ACTIVE_INACTIVE");
          }));
  }

  /**
   * Same flow as loadFreeResources, but through getStudentResourceFolder. The retry runs under
   * Get_Batch_Folder_API and uses the same two keys.
   */
  @Override
  public void loadFolderResources(String folderId, String type) {
    getMvpView().showProgressDialog();

    Observable<FreeResourceV2ApiModel> observable = getDataManager().getStudentResourceFolder(getDataManager().getAuthToken(), folderId, type);


    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().showFreeResource(model);
          getMvpView().onStopView();

        }, throwable -> {
          if (!isViewAttached())
            return;

          setLoading(false);
          getMvpView().onStopView();
          Bundle bundle = new Bundle();
          bundle.putString("PARAM_PARENT_FOLDER_ID", type);
          bundle.putString("PARAM_BATCH_ID", folderId);
          handleError((RetrofitException) throwable, bundle, "Get_Batch_Folder_API");
        }));
  }

  /**
   * Fetches the tag list with the YES value, plus the batch code for non-co-owners (null for
   * co-owners). The list goes to showCategories; this method only reads.
   */
  @Override
  public void deleteAllSelectedResources() {
    getMvpView().showProgressDialog();

    Observable<TagsListModel> observable;
    if (isCoowner)
      observable = getDataManager().getTags(getDataManager().getAuthToken(),AppConstants.YesNo.YES.getValue(),null);
    else
      observable = getDataManager().getTags(getDataManager().getAuthToken(),AppConstants.YesNo.YES.getValue(),batch.getBatchCode());

    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          if (!isViewAttached())
            return;

          getMvpView().onStopView();
          getMvpView().showCategories(model.getTagsList().getList());

        }, throwable -> {
          if (!isViewAttached())
            return;

          getMvpView().onStopView();
          // Errors that are not a RetrofitException are wrapped by unexpectedError, so handleError
          // always gets one. The retry needs no arguments, so the bundle is null.
          handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable
              : RetrofitException.unexpectedError(throwable), null, "Get_Tags_API");
        }));
  }

  /**
   * Joins the names with ", " in list order, e.g. [Math, Physics] gives "Math, Physics". Null or
   * empty input gives the empty string.
   */
  @Override
  public String joinNames(ArrayList<NameId> alReferenceCodes) {
    String product = "";
    StringBuilder builder = new StringBuilder();
    if (alReferenceCodes != null && alReferenceCodes.size() != 0) {
      for (int i = 0; i < alReferenceCodes.size(); i++) {
        NameId refCode = alReferenceCodes.get(i);
        if (builder.length() == 0)
          builder.append(refCode.getName());
        else {
          builder.append(", ").append(refCode.getName());
        }
      }
      product = builder.toString();
    }

    return product;
  }

  /**
   * True when batchId equals the value the data manager returns from getPageCount.
   */
  @Override
  public boolean isCurrentBatch(int batchId) {
    return batchId == getDataManager().getPageCount();
  }

  /**
   * Maps each tag given to handleError back to its call, reading the arguments under the same keys
   * the failing call stored. A tag with no case does nothing.
   */
  @Override
  public void onRetry(Bundle data, String apiTag) {
    switch (apiTag) {
      case "Get_Resources_API":
        loadResources(data.getString("param_tags"), (ResourcesAdapter.SortOption)data.getSerializable("param_sort_by"));
        break;

      case "Get_Free_Resources_API":
        loadFreeResourcesForParent();
        break;

      case "Get_Resource_Folder_API":
        // PARAM_BATCH_ID goes back in as folderId and PARAM_PARENT_FOLDER_ID as type, which
        // reverses how the failing call stored them.
        loadFreeResources(data.getString("PARAM_BATCH_ID"), data.getString("PARAM_PARENT_FOLDER_ID"));
        break;

      case "Get_Batch_Folder_API":
        loadFolderResources(data.getString("PARAM_BATCH_ID"), data.getString("PARAM_PARENT_FOLDER_ID"));
        break;

      case "Delete_Resources_API":
        deleteResource(data.getInt("param_video_id"));
        break;

      case "Get_Tags_API":
        deleteAllSelectedResources();
        break;

      case "API_ACTIVE_INACTIVE":
        toggleResourceActive(data.getInt("param_video_id"),data.getBoolean("PARAM_ACTIVE_INACTIVE"));

    }
  }

  @Override
  public void setBatch(BatchBaseModel batch) {
    this.batch = batch;
  }

  /**
   * isResourceFolder picks deleteVideoFolders or deleteFolders, and both take
   * {"folderIdColl":[id]}. Success shows the empty state. Failure is reported under
   * API_DELETE_FOLDER with no bundle.
   */
  @Override
  public void deleteFolder(int id, boolean isResourceFolder) {
    getMvpView().showProgressDialog();

    Observable<BaseResponseModel> observable;
    if (isResourceFolder)
      observable = getDataManager().deleteVideoFolders(getDataManager().getAuthToken(),buildFolderIdRequest(id));
    else
      observable = getDataManager().deleteFolders(getDataManager().getAuthToken(),buildFolderIdRequest(id));

    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(model -> {
          if (!isViewAttached())
            return;
          getMvpView().showEmptyState();

        }, throwable -> {
          if (!isViewAttached())
            return;
          handleError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
        }));
  }

  /**
   * Sends the folder-id body to deleteBatchResources under batchCode and shows the empty state on
   * success. An exception thrown while building or subscribing is printed and swallowed.
   */
  @Override
  public void loadFolderMove(int id, String batchCode) {
    getMvpView().showProgressDialog();

    Observable<BaseResponseModel> observable;
    try {

      observable = getDataManager().deleteBatchResources(getDataManager().getAuthToken(), batchCode, buildFolderIdRequest(id));
      getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
              .observeOn(getSchedulerProvider().ui())
              .subscribe(model -> {
                if (!isViewAttached())
                  return;
                getMvpView().showEmptyState();

              }, throwable -> {
                if (!isViewAttached())
                  return;
                handleError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
              }));
    } catch (Exception e){
      e.printStackTrace();
    }

  }

  @Override
  public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
    this.coownerSettings = coownerSettings;
  }




}
