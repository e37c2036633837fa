/*
 * On click, passes the view's Int tag to updateParamOptions; views without an Int tag are ignored.
 */
package app.ui.landing.listeners

import android.view.View
import co.valmera.app.ui.common.notifications.landing.LandingActivity

class ParamTagClickListener(
    private val activity: LandingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {

        if (v.tag is Int) {
            val index = v.tag as Int
            activity.updateParamOptions(index)
        }
    }
}
