/*
 * Writes a picked hour and minute into the activity's scheduleCalendar and redisplays it in the
 * schedule label using the hour-minute-month-name format.
 */
package app.ui.notifications.create.listeners

import android.widget.TextView
import app.ViewIds
import app.deeplink2.DateUtils
import app.payment.picker.TimePickedListener
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.nedstark.icsa.R
import java.util.Calendar

class TimePickerListener(private val activity: CreateNotificationsActivity): TimePickedListener {

    override fun onTimePicked(hourOfDay: Int, minute: Int) {
        // HOUR_OF_DAY takes 0 to 23, so 2 pm arrives as 14; the calendar's date part is left
        // unchanged.
        activity?.scheduleCalendar?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        activity?.scheduleCalendar?.set(Calendar.MINUTE, minute)
        (activity.findCachedViewById(ViewIds.tv_data_time_schedule) as TextView).text =
            DateUtils.formatDate(
                activity?.scheduleCalendar?.time,
                activity.resources.getString(
                    R.string.date_format_hour_minute_month_name
                )
            )
    }
}
