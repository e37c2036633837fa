/*
 * On click, opens the activity's parameter chooser over params with a RemoveParamCallback, which
 * reads params and paramsLayout back from this listener to fill the second slot.
 */
package app.ui.landing.listeners

import android.view.View
import android.widget.LinearLayout
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.notifications.landing.LandingActivity

class OpenRemoveParamsClickListener(
    val params: ArrayList<NameId>,
    val paramsLayout: LinearLayout,
    val optionsLayout: LinearLayout,
    val paramIndex: Int,
    val activity: LandingActivity,
    val selectedParams: ArrayList<NameId>
) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.openChooseParamDialog(params, RemoveParamCallback(this))
    }

}
