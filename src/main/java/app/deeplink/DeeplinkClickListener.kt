/*
 * On click, turns the deeplink model fixed at construction into an intent through DeeplinkRouter
 * and starts it from the given full-screen activity.
 */
package app.deeplink

import android.view.View
import app.deeplink2.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.fullscreen.FullScreenActivity

class DeeplinkClickListener(
    private val mActivity: FullScreenActivity,
    private val mDeepLink: DeeplinkModel
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = DeeplinkRouter.getDeeplinkIntent(mActivity, mDeepLink)
        mActivity.startActivity(intent)
    }
}
