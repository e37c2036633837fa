/*
 * Click listener that passes the save action to CustomGradingActivity.onSaveClicked for the
 * activity it holds.
 */
package app.grading.settings

import android.view.View
import co.valmera.app.ui.common.customgrading.CustomGradingActivity

class SaveClickListener(val activity: CustomGradingActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        CustomGradingActivity.onSaveClicked(activity)
    }
}
