package app.batch.resellpermission

import android.widget.CompoundButton
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel

/**
 * Keeps the switch from showing a state the model does not have.
 */
class PermissionSwitchListener(
    private val adapter: CourseResellPermissionAdapter,
    private val holder: CourseResellPermissionAdapter.PermissionViewHolder,
    private val model: ResellPermissionModel
) : CompoundButton.OnCheckedChangeListener {

    // Puts the switch back to the model's status; changes go through the click listener
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Re-applying the status sets isChecked again. That call triggers this listener again only
        // if the value differs, so the loop stops after one pass.
        adapter.bindSwitch(holder, model.status)
    }

}
