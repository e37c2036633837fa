/*
 * Shows an untitled dialog that cannot be cancelled, with an image loaded from the deeplink's
 * paramOne. Tapping the image routes to a second deeplink parsed from paramTwo, and the close icon
 * only dismisses the dialog.
 */
package app.payment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import app.deeplink2.ImageLoader
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.nedstark.icsa.R

class DeeplinkImageDialog(context: Context, val deeplink: DeeplinkModel?) : Dialog(context) {
    var imageView: ImageView? = null
    var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        imageView = findViewById<ImageView>(R.id.iv_dialog)
        closeView = findViewById<ImageView>(R.id.iv_close)
        // A transparent window background leaves only the layout's own content visible.
        if (window != null) window!!.setBackgroundDrawableResource(android.R.color.transparent)
        ImageLoader.load(imageView, deeplink?.paramOne, R.drawable.image_placeholder)
        // Back press and outside touches do not close the dialog, so only the two click listeners
        // dismiss it.
        setCancelable(false)
        val model = DeeplinkModel()
        // paramTwo is split on commas into screen, paramOne and paramTwo. For example, "HOME,42"
        // gives screen HOME and paramOne 42. A null paramTwo, or more than three parts, leaves the
        // model blank.
        val extras = deeplink?.paramTwo?.split(",") ?: emptyList()
        if (extras.size == 1) {
            model.screen = extras[0]
        } else if (extras.size == 2) {
            model.screen = extras[0]
            model.paramOne = extras[1]
        } else if (extras.size == 3) {
            model.screen = extras[0]
            model.paramOne = extras[1]
            model.paramTwo = extras[2]
        }
        imageView?.setOnClickListener(DeeplinkClickListener(this, model))
        closeView?.setOnClickListener(DismissClickListener(this))
    }

}
