/*
 * Handles a flip of one row's switch. It stores 1 or 0 in the model it was bound with, then passes
 * the adapter's listener the settings entry at the bound position.
 */
package app.drasavex

import android.widget.CompoundButton
import co.valmera.app.data.model.batch.list.BatchCoownerSettingsModel
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity

class DrasaVexCheckedListener(private val adapter: DrasaVexAdapter, private val model: BatchCoownerSettingsModel, private val position: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Only a DrasaVexActivity context is asked for permission; other contexts always
        // apply the change.
        if (adapter.context is DrasaVexActivity) {
            val activity: DrasaVexActivity = adapter.context as DrasaVexActivity
            // On refusal it returns before the model changes, so the stored value stays as it was
            // and the listener is not called.
            if (!activity.canChangeSettings()) return
        }
        if(isChecked) {
            model.value = 1
        } else {
            model.value = 0
        }
        // This is the same object as model only while settingsList has not been reordered since
        // the row was bound.
        adapter.listener.onSettingChanged(adapter.settingsList[position])
    }
}
