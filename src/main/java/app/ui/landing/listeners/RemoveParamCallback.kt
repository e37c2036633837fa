/*
 * Applies a pick from the parameter dialog to the second slot. It stores the entry at the chosen
 * index of the opener's params as the model's second param and shows the selected name in
 * tvParamName.
 */
package app.ui.landing.listeners

import android.view.View
import android.widget.TextView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.nedstark.icsa.R

class RemoveParamCallback(
    private val param: OpenRemoveParamsClickListener
) : LandingActivity.ParamListener {

    override fun onParamSelected(paramIndex: Int, selectedParamItem: NameId) {
        param.activity.notificationDeeplinkModel.setSecondParam(param.params[paramIndex])
        (param.paramsLayout.findViewById<View>(R.id.tvParamName) as TextView).text = selectedParamItem.name
    }

}
