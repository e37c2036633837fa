/*
 * Click handler that sends a click on any view to the course resell permissions activity's
 * onBackPressed.
 */
package app.batch.resellpermission

import android.view.View
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity

class BackPressListener(private val activity: CourseResellPermissionsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
