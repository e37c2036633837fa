/*
 * Drives the video player screen's two network calls: fetching video data for a key and reporting
 * subscriber activity. Each call runs on the io scheduler, delivers on the ui scheduler and is
 * added to the shared composite disposable. Each result is routed to a dedicated success or error
 * consumer. On failures other than 406, the error consumers store the call's input in a bundle
 * under a tag, and onRetry replays the matching call from it.
 */
package app.jwplayer

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.AppConstants
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class JWPlayerPresenter<V : JWPlayerMvpView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(
        dataManager,
        schedulerProvider, compositeDisposable
    ),
    JWPlayerMvpPresenter<V> {
    /**
     * Shows progress first; the success and error consumers each end it with onStopView.
     */
    override fun loadVideoData(videoKey: String) {
        mvpView.showProgressDialog()
        compositeDisposable.add(
            dataManager.getJwVideoUrl(dataManager.authToken, videoKey)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    VideoDataSuccessConsumer(this),
                    VideoDataErrorConsumer(this, videoKey)
                )
        )
    }

    /**
     * For VIEW activity only, the data is also saved as JSON via setFeatureFlag before the
     * request. The success consumer is then told to enable retry and show the updated response.
     */
    override fun updateSubscriber(videoData: SubscriberData) {
        var updateFlag = false
        if (videoData.activityType == AppConstants.VideoActivity.VIEW.value) {
            updateFlag = true
            val videoActivity = Gson().toJson(videoData)
            dataManager.setFeatureFlag(videoActivity, false)
        }
        compositeDisposable.add(
            dataManager.updateSubscriberActivity(
                dataManager.authToken,
                buildUpdateRequest(videoData)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    SubscriberUpdateSuccessConsumer(this, updateFlag),
                    SubscriberUpdateErrorConsumer(this, videoData)
                )
        )
    }

    /**
     * Activity type "count" sends only course, content, content type and activity type. Any other
     * type also sends duration and lastSeek.
     */
    private fun buildUpdateRequest(subscriberData: SubscriberData): JsonObject {
        val paramObject = JsonObject()
        paramObject.addProperty("courseId", subscriberData.courseId)
        paramObject.addProperty("contentId", subscriberData.contentId)
        paramObject.addProperty("contentType", subscriberData.contentType)
        paramObject.addProperty("activityType", subscriberData.activityType)
        if (subscriberData.activityType != "count") {
            paramObject.addProperty("duration", subscriberData.duration)
            paramObject.addProperty("lastSeek", subscriberData.lastSeek)
        }
        return paramObject
    }

    /**
     * Tags and bundle keys must match those written by the error consumers. The bundle is
     * force-unwrapped, and an unknown tag does nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_VIDEO_DATA" -> {
                val videoKey = bundle!!.getString("PARAM_VIDEO_KEY")!!
                loadVideoData(videoKey)
            }
            "API_UPDATE_SUBSCRIBER" -> {
                val subscriberData = bundle!!.getSerializable("PARAM_SUBSCRIBER_DATA") as SubscriberData
                updateSubscriber(subscriberData)
            }
            else -> {}
        }
    }

    companion object
}
