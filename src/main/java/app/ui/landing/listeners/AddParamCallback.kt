/*
 * Applies a pick from the parameter dialog to the first slot. It stores the entry at the chosen
 * index of the opener's params as the model's first param and shows the selected name in
 * tvParamName.
 */
package app.ui.landing.listeners

import android.view.View
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.nedstark.icsa.R
import android.widget.TextView

class AddParamCallback(
    private val param: OpenAddParamsClickListener
) : LandingActivity.ParamListener {

    override fun onParamSelected(paramIndex: Int, selectedParamItem: NameId) {
        param.activity.notificationDeeplinkModel.setFirstParam(param.params[paramIndex])
        (param.paramsLayout.findViewById<View>(R.id.tvParamName) as TextView).text = selectedParamItem.name
    }

}
