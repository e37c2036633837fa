/*
 * Click handler that shows a message for a zero unit count and otherwise starts a recharge priced
 * at units times per-SMS cost.
 */
package app.factory.smsrecharge

import android.view.View
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity

class SmsRechargeClick(private val activity: SmsRechargeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.run {
            if (smsUnits == 0L) {
                showMessage("Select Non-zero value")
            } else {
                // For example, 200 units at a per-SMS cost of 2 starts a recharge of amount 400
                // for 200 units.
                startRecharge(smsUnits * smsDetails!!.perSmsCost, smsUnits)
            }
        }
    }
}
