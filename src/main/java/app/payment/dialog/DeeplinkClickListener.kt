/*
 * Handles a tap on the dialog image. It opens the Intercom message composer or routes to the
 * deeplink's screen, then dismisses the dialog in both cases.
 */
package app.payment.dialog

import android.view.View
import app.deeplink2.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import io.intercom.android.sdk.Intercom

class DeeplinkClickListener(private val dialog: DeeplinkImageDialog, private val deeplink: DeeplinkModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The screen check reads the dialog's own deeplink, while routing uses the model built
        // from its paramTwo.
        if (dialog.deeplink?.screen == "SCREEN_HELP_CHAT") {
            Intercom.client().displayMessageComposer("I would like to get marketing dashboard ?")
        } else {
            dialog.context.startActivity(DeeplinkRouter.getDeeplinkIntent(dialog.context, deeplink))
        }
        dialog.dismiss()
    }

}
