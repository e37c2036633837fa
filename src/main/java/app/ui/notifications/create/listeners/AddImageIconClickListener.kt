/*
 * Starts adding an image to a notification from the icon. It logs the click and opens the image
 * picker if both storage-write and camera permissions are held; otherwise it requests both under
 * code 346. It then sends analytics with edit mode, the "Icon" source and whether permission was
 * already granted.
 */
package app.ui.notifications.create.listeners

import android.Manifest
import android.view.View
import app.analytics.ScreenAnalytics
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class AddImageIconClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        val props = HashMap<String, Any>()
        props["isEdit"] = activity.isEdit
        props["clickFrom"] = "Icon"
        activity.logEvent("Notification add image")
        if (activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && activity.checkPermission(Manifest.permission.CAMERA)
        ) {
            props["cameraPermission"] = true
            activity.openImagePicker()
        } else {
            props["cameraPermission"] = false
            activity.requestPermissionsFor(
                346,
                *activity.permissionRequester().request(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            )
        }
        // Runs after either branch, so cameraPermission is always set.
        ScreenAnalytics.addImage(activity, props)
    }
}
