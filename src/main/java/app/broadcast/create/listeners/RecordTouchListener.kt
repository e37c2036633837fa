package app.broadcast.create.listeners

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity

/**
 * Starts recording on press and stops on release, so the user records by holding the view down.
 */
class RecordTouchListener(private val activity: CreateBroadcastActivity, private val dialog: Dialog?) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.startRecording()
                // Consuming the press keeps the release and cancel events coming to this listener.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release without an active recording does nothing.
                if (activity.isRecording) {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    activity.showMessage("Recording finished.")
                    activity.stopRecording()
                }
            }
        }
        // Returning false leaves other events unconsumed, so other handlers on the view still receive
        // them.
        return false
    }
}
