/*
 * Confirms the entry at a fixed position in the parameter dialog. It logs the entry's name to
 * analytics, passes the index and entry to the callback, then dismisses the dialog.
 */
package app.ui.landing.listeners

import android.view.View
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.analytics.ScreenAnalytics

class ParamConfirmClickListener(
    private val params: ArrayList<NameId>,
    private val position: Int,
    private val dialog: BottomSheetDialog,
    private val activity: LandingActivity,
    private val callback: LandingActivity.ParamListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val attributesMap = hashMapOf<String, Any>(
                "value" to params[position].name.toString()
            )
            ScreenAnalytics.landingListItem(activity, attributesMap)
        } catch (e: Exception) {
            // analytics failures must not block the selection
        }
        // The callback gets the index as well as the entry so it can look the entry up in its own
        // list.
        callback.onParamSelected(position, params[position])
        dialog.dismiss()
    }

}
