/*
 * Updates the activity's param options only when a button with an Int tag becomes checked.
 * Unchecking, a null button or a tag of another type does nothing.
 */
package app.ui.landing.listeners

import android.widget.CompoundButton
import co.valmera.app.ui.common.notifications.landing.LandingActivity

class ParamTagCheckListener(
    private val activity: LandingActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (buttonView != null && buttonView.tag is Int && isChecked) {
            val index = buttonView.tag as Int
            activity.updateParamOptions(index)
        }
    }

}
