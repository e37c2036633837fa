/*
 * A presenter contract that adds one check: whether a given calendar time lies before now.
 */
package app.ui.notifications.create.listeners

import app.base.MvpPresenter
import app.base.MvpView
import java.util.Calendar

interface ScheduleTimeContract<V : MvpView> : MvpPresenter<V> {
    fun isScheduleTimeInPast(dateTimeCalendar: Calendar) : Boolean
}
