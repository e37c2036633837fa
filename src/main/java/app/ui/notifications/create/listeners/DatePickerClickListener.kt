/*
 * A click listener that only asks the owning notification activity to show its date picker.
 */
package app.ui.notifications.create.listeners

import android.view.View
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class DatePickerClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.showDatePicker()
    }
}
