/*
 * Writes a picked year, month and day into the activity's scheduleCalendar, keeping its time of
 * day, and then calls refreshSchedule even when the calendar is null.
 */
package app.ui.notifications.create.listeners

import app.payment.datepicker.DatePickedListener
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import java.util.Calendar

class DateSetListener(private val activity: CreateNotificationsActivity): DatePickedListener {
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        activity?.scheduleCalendar?.set(Calendar.YEAR, year)
        // Calendar.MONTH counts from zero, so January must arrive as 0.
        activity?.scheduleCalendar?.set(Calendar.MONTH, month)
        activity?.scheduleCalendar?.set(Calendar.DAY_OF_MONTH, day)
        activity?.refreshSchedule()
    }
}
