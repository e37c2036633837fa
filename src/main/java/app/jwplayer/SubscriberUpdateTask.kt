/*
 * On each timer tick, builds an activity record from the player activity's current course, content
 * and type, and passes it to the presenter's updateSubscriber.
 */
package app.jwplayer

import app.deeplink2.AppConstants
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity
import java.util.TimerTask

// Periodically reports a view "count" activity for the current content.
class SubscriberUpdateTask(private val mActivity: JWPlayerActivity) : TimerTask() {
    /**
     * Runs on the Timer's own thread. The force-unwrapped ids throw if any of them is still null
     * when the task fires.
     */
    override fun run() {
        mActivity.presenter
            .updateSubscriber(SubscriberData(
                courseId = mActivity.courseId!!,
                contentId = mActivity.contentId!!,
                contentType = mActivity.contentType!!,
                activityType = AppConstants.VideoActivity.COUNT.value
            ))
    }
}
