/*
 * Turns a DeeplinkModel into an Intent and starts it. A non-empty url always wins and opens as
 * ACTION_VIEW. Otherwise the screen string, matched exactly, picks an activity; HOME also depends
 * on the caller's role, and two screens carry extras from paramOne and paramTwo. Anything else, or
 * a null model, yields no intent, and openDeeplink then starts nothing.
 */
package app.deeplink2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity
import co.valmera.app.ui.common.fullscreen.FullScreenActivity
import co.valmera.app.ui.common.profile.EditProfileActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity

/**
 * Opens the place a link names: a web page (url) or a screen of the app (screen).
 */
object DeeplinkRouter {

    /**
     * [role] is the user's AppConstants.UserRole value; screens that differ by role need it.
     */
    fun openDeeplink(context: Context, deeplink: DeeplinkModel?, role: Int) {
        // A null intent is skipped, so an unknown link does nothing.
        getDeeplinkIntent(context, deeplink, role)?.let { context.startActivity(it) }
    }

    /**
     * The intent that opens [deeplink], or null when it names no place the app knows.
     */
    @JvmStatic
    @JvmOverloads
    fun getDeeplinkIntent(context: Context, deeplink: DeeplinkModel?, role: Int = -1): Intent? {
        // @JvmOverloads gives Java callers a two-argument form with role -1, and @JvmStatic lets
        // them call it on the class directly.
        if (deeplink == null) return null
        // Checked before screen, so a model with both opens the web page.
        if (!deeplink.url.isNullOrEmpty()) return Intent(Intent.ACTION_VIEW, Uri.parse(deeplink.url))
        val screen = when (deeplink.screen) {
            "HOME" -> when (role) {
                // Student and parent roles get their own home; tutor, the default -1 and any other
                // number fall through to HomeActivity.
                AppConstants.UserRole.STUDENT.value -> StudentHomeActivity::class.java
                AppConstants.UserRole.PARENT.value -> ParentHomeActivity::class.java
                else -> HomeActivity::class.java
            }
            "SETTINGS" -> SettingsActivity::class.java
            "PROFILE" -> EditProfileActivity::class.java
            "SMS_RECHARGE" -> SmsRechargeActivity::class.java
            "REFER_EARN" -> ReferEarnActivity::class.java
            "FEES" -> PaymentsActivity::class.java
            "SEND_MESSAGE" -> CreateMessageActivity::class.java
            // paramOne: the image; paramTwo: the link a tap on it opens, as "screen[,paramOne[,paramTwo]]"
            "FULL_SCREEN_IMAGE" -> return Intent(context, FullScreenActivity::class.java)
                .putExtra(FullScreenActivity.PARAM_IMAGE_URL, deeplink.paramOne)
                .putExtra(FullScreenActivity.PARAM_DEEPLINK, deeplink.paramTwo)
            "STUDY_MATERIAL" -> FreeResourcesActivity::class.java
            "RESOURCE_FOLDERS" -> MultilevelFolderDetailsActivity::class.java
            "ENQUIRIES" -> EnquiriesActivity::class.java
            // a course of the store, by its id (paramOne)
            "COURSE_DETAIL" -> return Intent(context, CourseDetailActivity::class.java)
                    .putExtra("PARAM_COURSE_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            "LINK_STUDENT" -> SearchStudentActivity::class.java
            else -> return null
        }
        // Only screens without extras reach here, since FULL_SCREEN_IMAGE and COURSE_DETAIL return
        // their own intents. For COURSE_DETAIL, a paramOne of "42" gives id 42, while null or
        // non-numeric text gives -1.
        return Intent(context, screen)
    }

    /**
     * Opens the page that plays a help video; with no video nothing opens.
     */
    fun openHelpVideo(activity: Activity, helpVideo: HelpVideoData?) {
        // A null video or a null url starts nothing; any other url opens as an ACTION_VIEW intent,
        // like a web link.
        helpVideo?.url?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
