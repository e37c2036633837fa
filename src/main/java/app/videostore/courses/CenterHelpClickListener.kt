/*
 * Opens the center help video through DeeplinkRouter when clicked, if the fragment has that video
 * and an activity.
 */
package app.videostore.courses

import android.view.View
import app.deeplink2.DeeplinkRouter

class CenterHelpClickListener(private val fragment: VideoStoreFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.centerHelpVideo?.let { data ->
            fragment.activity?.let { DeeplinkRouter.openHelpVideo(it, data) }
        }
    }
}
