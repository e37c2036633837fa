/*
 * Opens a chat with the given user about the current course after recording a tutor-chat analytics
 * event. The chat screen is started by class name and receives the user as a participant parcel, a
 * conversation source code and the course id. If camera or storage permission is missing,
 * permissions are requested instead and no chat opens on that click.
 */
package app.courseoverview.ui

import android.Manifest
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import app.deeplink2.AnalyticsClientProvider
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class ChatClickListener(
    val fragment: OnlineOverviewFragment,
    val overviewModel: GetOverviewModel.OverViewModel,
    val user: UserBaseModel?
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The analytics client is initialized with the host activity on every click, before the
        // tracker is called.
        AnalyticsClientProvider.getInstance().initialize(fragment.activity)
        val analyticEventsData: HashMap<String?, Any?> = HashMap()
        analyticEventsData["courseId"] = OnlineOverviewFragment.getCourseId(fragment)
        analyticEventsData["courseName"] = overviewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker
            .trackCourseChatTutorAction(fragment.activity!!, analyticEventsData)
        if (fragment.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            fragment.hasPermission(Manifest.permission.CAMERA)
        ) {
            // The user must be non-null here; a null user throws at the !! before any activity
            // starts.
            val participant = DbParticipant().apply {
                name = user!!.name
                userId = user.id
                imageUrl = user.imageUrl
            }
            fragment.startActivity(
                Intent().setClassName(
                    fragment.requireContext(),
                    "co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity"
                ).putExtra("Participant_Parcel", participant)
                    .putExtra(
                        "CONVERSATION_SOURCE",
                        3
                    )
                    .putExtra(
                        "CONVERSATION_SOURCE_ID",
                        OnlineOverviewFragment.getCourseId(fragment)
                    )
            )
        } else {
            // Request code 1 tags this request; the presenter builds the list to request from the
            // camera and storage permissions.
            fragment.requestPermissions(
                1,
                *fragment.presenter.getPermissionRequests(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            )
        }
    }
}
