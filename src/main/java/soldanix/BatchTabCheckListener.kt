/*
 * Turns a tab switch toggle into a logged click event and an isActive value of 1 or 0, written
 * into the adapter's tab list at the bound position.
 */
package soldanix

import android.widget.CompoundButton
import app.deeplink2.AppConstants

class BatchTabCheckListener(
    private val adapter: SoldaNixAdapter,
    private val position:Int
):CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isEnabled: Boolean) {
        // Any batchType other than the exact string ONLINE logs the offline event.
        if(adapter.batchType == "ONLINE") AppConstants.logEvent(adapter.context, "Edit tabs click - online")
        else AppConstants.logEvent(adapter.context, "Edit tabs click - offline")
        if(isEnabled) {
            adapter.getTabs()[position].isActive = 1
        } else{
            adapter.getTabs()[position].isActive = 0
        }
    }

}
