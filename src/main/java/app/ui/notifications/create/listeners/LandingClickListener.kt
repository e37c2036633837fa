/*
 * Opens LandingActivity for a result under request code 101, passing the current landing model as
 * an extra when one is set. It also logs analytics with edit mode and the selected screen.
 */
package app.ui.notifications.create.listeners

import android.content.Intent
import android.view.View
import app.analytics.ScreenAnalytics
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity

class LandingClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        val props = HashMap<String, Any>()
        props["isEdit"] = activity.isEdit
        val intent = Intent(activity, LandingActivity::class.java)
        // Without a landing model, the analytics record "None" and no extra is added to the
        // intent.
        if(activity.landingModel!=null) {
            props["selectedScreen"] =activity.landingModel!!.screen.toString()
            intent.putExtra("param_landing_model", activity?.landingModel)
        }
        else
            props["selectedScreen"] ="None"
        ScreenAnalytics.selectLandingScreen(activity, props)
        activity.startActivityForResult(
            intent, 101
        )
    }
}
