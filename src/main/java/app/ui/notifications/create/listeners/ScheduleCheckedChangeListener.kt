/*
 * Switches between sending now and scheduling. Checking shows the schedule row and relabels the
 * done button "Schedule"; unchecking hides the row and restores "Send". Each change is reported
 * with edit mode and the new checked state.
 */
package app.ui.notifications.create.listeners

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.ScreenAnalytics
import app.ViewIds
import app.deeplink2.DateUtils
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.nedstark.icsa.R
import java.util.Calendar

class ScheduleCheckedChangeListener(private val activity: CreateNotificationsActivity):
    CompoundButton.OnCheckedChangeListener{

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val props = HashMap<String, Any>()
        props["isEdit"] = activity.isEdit
        props["isChecked"] = isChecked
        if (isChecked) {
            // This log event fires only when the box is checked, not when it is unchecked.
            activity.logEvent("Notif schedule click")
            (activity.findCachedViewById(ViewIds.b_done) as Button).text="Schedule"
            (activity.findCachedViewById(ViewIds.ll_schedule_later) as LinearLayout).visibility=View.VISIBLE
            // Only for a new notification is scheduleCalendar reset to now and shown in the
            // schedule label; when editing, the existing calendar and its label are kept.
            if(!activity.isEdit) {
                activity?.scheduleCalendar = Calendar.getInstance()
                (activity.findCachedViewById(ViewIds.tv_data_time_schedule) as TextView).text =
                    DateUtils.formatDate(
                        activity?.scheduleCalendar?.time,
                        activity.resources.getString(
                            R.string.date_format_hour_minute_month_name
                        )
                    )
            }
        } else {
            (activity.findCachedViewById(ViewIds.b_done) as Button).text="Send"
            (activity.findCachedViewById(ViewIds.ll_schedule_later) as LinearLayout).visibility=View.GONE
        }

        // Runs after both branches, so every toggle is reported.
        ScreenAnalytics.scheduleForLater(activity, props)
    }
}
