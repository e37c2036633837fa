/*
 * Passes the permission at the tapped row's current adapter position to the adapter's selection
 * listener, and ignores taps when that position is -1.
 */
package app.batch.resellpermission

import android.view.View

class PermissionItemClickListener(
    private val adapter: CourseResellPermissionAdapter,
    private val holder: CourseResellPermissionAdapter.PermissionViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        if (position == -1) return
        adapter.courseResellListener.onPermissionSelected(adapter.permissionList[position])
    }

}
