/*
 * Click handler that sets the units field to the current units plus twice the minimum SMS count,
 * then calls updateTotal.
 */
package app.factory.smsrecharge

import android.view.View
import android.widget.TextView
import app.ViewIds
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity

class SmsAddDoubleMinimumClick(private val activity: SmsRechargeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.run {
            // For example, 100 units with a minimum of 50 shows 200; smsDetails must already be
            // loaded or !! throws.
            findViewById<TextView>(ViewIds.tv_sms_units).text = (smsUnits+smsDetails!!.minimumSMS*2).toString()
            updateTotal()
        }
    }
}
