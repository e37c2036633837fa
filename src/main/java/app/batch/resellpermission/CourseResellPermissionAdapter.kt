/*
 * Shows resell permission entries in a RecyclerView, each row with a label, a description and a
 * switch driven by the entry's integer status. Rows bind from the shared permissionList. A tap on
 * a switch goes through PermissionItemClickListener, which looks up the row's entry and passes it
 * to the PermissionSelectListener. Each checked-state change goes to PermissionSwitchListener,
 * which calls bindSwitch with the model's status. addPermissions appends to the same list that the
 * click handler reads by position.
 */
package app.batch.resellpermission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel
import co.nedstark.icsa.R

class CourseResellPermissionAdapter(
    val context: Context,
    val permissionList: ArrayList<ResellPermissionModel>,
    val courseResellListener: PermissionSelectListener,
    val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<CourseResellPermissionAdapter.PermissionViewHolder>() {

    override fun getItemCount() = permissionList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val view = inflater.inflate(R.layout.item_course_resell_permission, parent, false)
        return PermissionViewHolder(view)
    }

    //Set the switch properties according to the status
    fun bindSwitch(holder: PermissionViewHolder, status: Int) {
        // Status 1 gives a visible, checked switch and 0 a visible, unchecked one. -1 and any
        // other value, such as 2, make the switch invisible, but it still takes its layout space.
        when (status) {
            1 -> {
                holder.switchView.visibility = View.VISIBLE
                holder.switchView.isChecked = true
            }
            0 -> {
                holder.switchView.visibility = View.VISIBLE
                holder.switchView.isChecked = false
            }
            -1 -> holder.switchView.visibility = View.INVISIBLE
            else -> holder.switchView.visibility = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = permissionList[position]

        holder.nameView.text = item.label
        holder.descriptionView.text = item.description
        bindSwitch(holder, item.status)

        // Holders are reused, so the listener is replaced on every bind. This way it always holds
        // the item now shown in this row.
        holder.switchView.setOnCheckedChangeListener(PermissionSwitchListener(this, holder, item))
    }

    /**
     * Appends rather than replaces, so passing the same entries twice lists them twice.
     * notifyDataSetChanged then rebinds every row.
     */
    fun addPermissions(permission: ArrayList<ResellPermissionModel>) {
        permissionList.addAll(permission)
        notifyDataSetChanged()
    }

    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_permission_name)
        val descriptionView: TextView = itemView.findViewById(R.id.tv_permission_description)
        val switchView: Switch = itemView.findViewById(R.id.permission_switch)

        init {
            // Set once, when the holder is created. The listener reads the adapter position at
            // click time, so it stays correct after the holder is rebound to another row.
            switchView.setOnClickListener(PermissionItemClickListener(this@CourseResellPermissionAdapter, this))
        }
    }

    /**
     * Implemented by the owner to receive the model of the row whose switch was tapped.
     */
    interface PermissionSelectListener {
        fun onPermissionSelected(model: ResellPermissionModel)
    }
}
