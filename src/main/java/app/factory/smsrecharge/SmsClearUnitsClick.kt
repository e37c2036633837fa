/*
 * Click handler that empties the units field and then calls updateTotal.
 */
package app.factory.smsrecharge

import android.view.View
import android.widget.TextView
import app.ViewIds
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity

class SmsClearUnitsClick(private val activity: SmsRechargeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.run {
            // Setting the text to null leaves the TextView empty rather than showing "0".
            findViewById<TextView>(ViewIds.tv_sms_units).text = null
            updateTotal()
        }
    }
}
