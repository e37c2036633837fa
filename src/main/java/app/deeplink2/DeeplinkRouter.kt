package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity

/**
 * Opens the place a link names: a web page (url) or a screen of the app (screen).
 */
object DeeplinkRouter {

    /**
     * [role] is the user's AppConstants.UserRole value; screens that differ by role need it.
     */
    fun openDeeplink(context: Context, deeplink: DeeplinkModel?, role: Int) {
        getDeeplinkIntent(context, deeplink, role)?.let { context.startActivity(it) }
    }

    /**
     * The intent that opens [deeplink], or null when it names no place the app knows.
     */
    @JvmStatic
    @JvmOverloads
    fun getDeeplinkIntent(context: Context, deeplink: DeeplinkModel?, role: Int = -1): Intent? {
        if (deeplink == null) return null
        if (!deeplink.url.isNullOrEmpty()) return Intent(Intent.ACTION_VIEW, Uri.parse(deeplink.url))
        val screen = when (deeplink.screen) {
            "HOME" -> when (role) {
                AppConstants.UserRole.STUDENT.value -> StudentHomeActivity::class.java
                AppConstants.UserRole.PARENT.value -> ParentHomeActivity::class.java
                else -> HomeActivity::class.java
            }
            // a course of the store, by its id (paramOne)
            "COURSE_DETAIL" -> return Intent(context, CourseDetailActivity::class.java)
                    .putExtra("PARAM_COURSE_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            else -> return null
        }
        return Intent(context, screen)
    }

    /**
     * Plays a help video: its YouTube link in the app's video player.
     */
    fun openHelpVideo(context: Context, helpVideo: HelpVideoData) {
        context.startActivity(Intent(context, PlayVideoActivity::class.java)
                .putExtra("param_video_id", YoutubeUtils.getYoutubeId(helpVideo.videoUrl)))
    }
}
