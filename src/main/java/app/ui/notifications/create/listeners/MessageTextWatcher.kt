/*
 * Updates the donut progress counter as the message text changes; only afterTextChanged does any
 * work.
 */
package app.ui.notifications.create.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.ViewIds
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import com.github.lzyzsd.circleprogress.DonutProgress

class MessageTextWatcher(private val activity: CreateNotificationsActivity):
    TextWatcher{

    override fun afterTextChanged(s: Editable) {
        // Empty text takes its progress from the activity's msgCount rather than from the text,
        // and sets the label to 0.
        if (TextUtils.isEmpty(s.toString())) {
            (activity.findCachedViewById(ViewIds.donut_progress) as DonutProgress).setProgress(activity.msgCount)
            (activity.findCachedViewById(ViewIds.donut_progress) as DonutProgress).setInnerBottomText("0")
        } else {
            val count = s.length
            // Lengths 1 to 200 show the count and fill the donut out of 200, so 50 characters
            // shows 50 at a quarter. At 201 or more, the donut keeps its last state and a toast is
            // shown.
            if (count < 201) {
                (activity.findCachedViewById(ViewIds.donut_progress) as DonutProgress).setInnerBottomText(count.toString())
                (activity.findCachedViewById(ViewIds.donut_progress) as DonutProgress).setMax(200)
                (activity.findCachedViewById(ViewIds.donut_progress) as DonutProgress).setProgress(s.length)
            } else {
                activity.showToast("Maximum Character Limit Reached")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
