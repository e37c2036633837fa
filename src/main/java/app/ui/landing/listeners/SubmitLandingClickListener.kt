/*
 * Returns the activity's deeplink model under param_landing_model with RESULT_OK and then
 * finishes. The result is set before finish so that it reaches the caller.
 */
package app.ui.landing.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import co.valmera.app.ui.common.notifications.landing.LandingActivity

class SubmitLandingClickListener(
    private val activity: LandingActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val returnIntent = Intent()
        returnIntent.putExtra("param_landing_model", activity.notificationDeeplinkModel)
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }

}
