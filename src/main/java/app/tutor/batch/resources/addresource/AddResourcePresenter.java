/*
 * Drives the add-resource screen: it loads selectable tags, fetches a YouTube video's metadata
 * from a pasted link, and posts that video as a resource to either the free-resource or a batch
 * endpoint. The screen sets batch, freeResource, parentFolderId and tags; fetchYoutubeItem stores
 * the first matching video with its duration rewritten; addYoutubeResource then builds the request
 * from that video and the selected tags, so both must be set first. Calls run on the io scheduler,
 * report on the ui scheduler, and send failures to handleError with a key that onRetry maps back
 * to the call.
 */
package app.tutor.batch.resources.addresource;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.YoutubeConfig;
import app.deeplink2.YoutubeUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AddResourcePresenter<V extends AddResourceMvpView> extends BasePresenter<V> implements AddResourceMvpPresenter<V> {

    /**
     * Read only when freeResource is false, for its batch code, and must then be set before
     * addYoutubeResource.
     */
    public BatchBaseModel batch;
    /**
     * Set after a successful fetch or through setYoutubeItem; buildResourceParams reads it without
     * a null check, so it must be present before adding.
     */
    public YoutubeItem youtubeItem;
    public boolean freeResource;

    /**
     * Sent as parentFolderId in every add request; stays 0 unless setParentFolderId is called.
     */
    public int parentFolderId = 0;

    /**
     * Supplied by setTags; both selection getters iterate it, so it must be non-null before they
     * run.
     */
    public ArrayList<NameId> tags;

    @Inject
    public AddResourcePresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadTags() {
        getMvpView().showLoading();
        // Keeping the subscription in the composite disposable lets it be disposed together with
        // the presenter's other calls.
        getCompositeDisposable().add(getDataManager().getTags(getDataManager().getAuthToken(), AppConstants.YesNo.NO.getValue(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tagsResponse -> {
                    // The result can arrive after the view has detached; then nothing is touched,
                    // not even the loading indicator.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().showTags(tagsResponse.getTagsList().getList());
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Errors that are not already a RetrofitException are wrapped by
                    // unexpectedError, so handleError always gets one; the "Get_Tags_API" key is
                    // what onRetry matches to call loadTags again.
                    handleError(error instanceof RetrofitException ? (RetrofitException) error
                            : RetrofitException.unexpectedError(error), null, "Get_Tags_API");
                }));
    }

    @Override
    public void fetchYoutubeItem(String youtubeUrl) {
        getMvpView().showLoading();
        // The part list asks for snippet (title, thumbnails, live status) and contentDetails
        // (duration), the fields buildResourceParams later reads.
        getCompositeDisposable().add(getDataManager().getYoutubeVideos(YoutubeUtils.getYoutubeId(youtubeUrl), YoutubeConfig.getApiKey(), "snippet,contentDetails")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(youtubeItemResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Only the first item is used; a null list, an empty list or a null first item
                    // shows the no-video state and leaves any earlier youtubeItem in place.
                    if (youtubeItemResponse.getYoutubeItems() != null && youtubeItemResponse.getYoutubeItems().size() > 0 && youtubeItemResponse.getYoutubeItems().get(0) != null) {
                        YoutubeItem youtubeItem = youtubeItemResponse.getYoutubeItems().get(0);
                        // The duration is rewritten in place before it is shown and stored, so the
                        // later add request sends the converted form such as "00:04:10" instead of
                        // "PT4M10S".
                        youtubeItem.getContentDetails().setDuration(convertDuration(youtubeItem.getContentDetails().getDuration()));
                        getMvpView().showYoutubeItem(youtubeItem);
                        setYoutubeItem(youtubeItem);
                    } else {
                        getMvpView().showNoVideos();
                    }
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleError((RetrofitException) error, null, null);
                }));
    }

    @Override
    public boolean isFreeResource() {
        return freeResource;
    }

    @Override
    public void addYoutubeResource(String youtubeUrl) {
        getMvpView().showLoading();

        Observable<BaseResponseModel> apiCall;
        // freeResource picks the endpoint: free resources go to createVideo with no batch, others
        // to createBatchResources under the batch code; both get the same request body.
        if (freeResource) {
            apiCall = getDataManager().createVideo(getDataManager().getAuthToken(), buildResourceParams(youtubeUrl));
        } else {
            apiCall = getDataManager().createBatchResources(getDataManager().getAuthToken(), batch.getBatchCode(), buildResourceParams(youtubeUrl));
        }

        getCompositeDisposable().add(apiCall
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(videoResponse -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // The confirmation is shown first, then showRetry, which the view contract
                    // uses to finish the screen.
                    getMvpView().showResourceAdded();
                    getMvpView().showRetry();
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                    // The url is stored under "param_url" so onRetry can repeat the add with the
                    // same link.
                    Bundle bundle = new Bundle();
                    bundle.putString("param_url", youtubeUrl);
                    handleError((RetrofitException) error, bundle, "Add_Resource_API");
                }));
    }

    @Override
    public YoutubeItem getYoutubeItem() {
        return youtubeItem;
    }

    @Override
    public void onRetry(Bundle bundle, String apiKey) {
        // Keys match those passed to handleError; any other non-null key does nothing.
        if (apiKey.equals("Add_Resource_API")) {
            addYoutubeResource(bundle.getString("param_url"));
        } else if (apiKey.equals("Get_Tags_API")) {
            loadTags();
        }
    }

    @Override
    public String formatTime(String createdAt) {
        // createdAt is parsed with the pattern from the time_format_date_chat string resource, and
        // its fields are then read through a Calendar in the default time zone.
        Date d = DateUtils.parseDate(createdAt, getMvpView().getBaseActivity().getString(R.string.time_format_date_chat));
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        String time = "";

        // Zero fields are left out: 00:05:09 becomes "05:09", but the minutes stay after hours, so
        // 01:00:07 stays as is, and the seconds always stay.
        if (cal.get(Calendar.HOUR_OF_DAY) != 0) {
            time = time.concat(DateUtils.padZero(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)))).concat(":");
        }

        if (cal.get(Calendar.HOUR_OF_DAY) != 0 || cal.get(Calendar.MINUTE) != 0) {
            time = time.concat(DateUtils.padZero(String.valueOf(cal.get(Calendar.MINUTE)))).concat(":");
        }

        time = time.concat(DateUtils.padZero(String.valueOf(cal.get(Calendar.SECOND))));
        // With hours and minutes both zero only the seconds remain, so 00:00:09 yields just the
        // padded seconds; the all-zero result "00" is widened to "00:00".
        if (time.equals("00")) time = "00:00";

        return time;
    }

    @Override
    public void setFreeResource(boolean freeResource) {
        this.freeResource = freeResource;
    }

    public final JsonArray getSelectedTagIds() {
        // Collects ids of selected tags in list order; the array is empty when none are selected.
        JsonArray jsonArray = new JsonArray();
        for (NameId tag : tags) {
            if (tag.isSelected()) {
                jsonArray.add(tag.getId());
            }
        }

        return jsonArray;
    }

    @Override
    public boolean isPremium() {
        // True only when the stored login-attempt count is exactly 1.
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public void setParentFolderId(int parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public final JsonObject buildResourceParams(String url) {
        JsonObject requestObject = new JsonObject();

        requestObject.addProperty("title", youtubeItem.getSnippet().getTitle());
        requestObject.addProperty("url", url);
        requestObject.addProperty("thumbnailUrl", youtubeItem.getSnippet().getThumbnails().getMediumVal().getUrl());
        // The key is the video id taken from the passed url, not from the fetched item, while
        // title and thumbnail come from the fetched item.
        requestObject.addProperty("key", YoutubeUtils.getYoutubeId(url));
        requestObject.addProperty("parentFolderId", parentFolderId);
        // Sent as "youtube-live" only when liveBroadcastContent equals the LIVE option's value;
        // every other value is sent as "youtube-hosted".
        requestObject.addProperty("type", (youtubeItem.getSnippet().getLiveBroadcastContent().equals(YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.getValue()) ? "youtube-live" : "youtube-hosted"));
        requestObject.addProperty("duration", youtubeItem.getContentDetails().getDuration());

        JsonArray jsonArray = getSelectedTagIds();
        // The tags property is left out entirely when nothing is selected, rather than sent as an
        // empty array.
        if (jsonArray.size() > 0) {
            requestObject.add("tags", jsonArray);
        }

        return requestObject;
    }

    // Turns a duration such as "PT1H2M3S" into "01:02:03", using "00" for missing parts.
    public String convertDuration(String duration) {
        // With "PT" removed, each unit is the digits before its letter; e.g. "PT1H5S" becomes
        // "1H5S" with H at 1 and S at 3, giving hours "1", no minutes and seconds "5", so
        // "01:00:05" after padding.
        String videoDuration = duration.replace("PT", "");

        int indexOfH = videoDuration.indexOf("H");
        int indexOfM = videoDuration.indexOf("M");
        int indexOfS = videoDuration.indexOf("S");

        String hours = null;
        boolean isHoursAvailable = false;
        if (videoDuration.contains("H")) {
            hours = DateUtils.padZero(videoDuration.substring(0, indexOfH));
            isHoursAvailable = true;
        }

        boolean isMinutesAvailable = false;
        String minutes = null;
        if (videoDuration.contains("M")) {
            minutes = DateUtils.padZero(isHoursAvailable ? videoDuration.substring(indexOfH + 1, indexOfM) : videoDuration.substring(0, indexOfM));
            isMinutesAvailable = true;
        }

        String seconds = null;
        if (videoDuration.contains("S")) {
            // Seconds start right after M when minutes exist, else right after H when hours exist,
            // else at the start; e.g. "45S" gives "45".
            seconds = DateUtils.padZero(!isHoursAvailable && !isMinutesAvailable ? videoDuration.substring(0, indexOfS) : (isMinutesAvailable ? videoDuration.substring(indexOfM + 1, indexOfS) : videoDuration.substring(indexOfH + 1, indexOfS)));
        }

        return (hours == null ? "00" : hours) + ":" + (minutes == null ? "00" : minutes) + ":" + (seconds == null ? "00" : seconds);
    }

    @Override
    public ArrayList<NameId> getTags() {
        return tags;
    }

    @Override
    public String getSelectedTagsText() {
        StringBuilder subCategories = new StringBuilder();
        // Selected names are joined with ", " in list order, so selected Math and Physics give
        // "Math, Physics"; no selection gives an empty string.
        for (int j = 0; j < tags.size(); j++) {
            NameId tag = tags.get(j);
            if (tag.isSelected()) {
                if (subCategories.length() == 0) {
                    subCategories.append(tag.getName());
                } else {
                    subCategories.append(", ");
                    subCategories.append(tag.getName());
                }
            }
        }

        return subCategories.toString();
    }

    @Override
    public void setYoutubeItem(YoutubeItem youtubeItem) {
        // fetchYoutubeItem calls this with the item whose duration is already converted.
        this.youtubeItem = youtubeItem;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public void setTags(ArrayList<NameId> tagArrayList) {
        this.tags = tagArrayList;
    }
}
