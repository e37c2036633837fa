/*
 * Starts adding an image to a notification from the text label. It logs the click and opens the
 * image picker if both storage-write and camera permissions are held; otherwise it requests both
 * under code 346. It then sends analytics with edit mode, the "Text" source and whether permission
 * was granted.
 */
package app.ui.notifications.create.listeners

import android.Manifest
import android.view.View
import app.analytics.ScreenAnalytics
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class AddImageTextClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        val props = HashMap<String, Any>()
        props["isEdit"] = activity.isEdit
        props["clickFrom"] = "Text"
        activity.logEvent("Notification add image")
        if (activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && activity.checkPermission(Manifest.permission.CAMERA)
        ) {
            props["cameraPermission"] = true
            activity.openImagePicker()
        } else {
            props["cameraPermission"] = false
            // Uses the same request code, 346, as the icon listener.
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
        ScreenAnalytics.addImage(activity, props)
    }
}
