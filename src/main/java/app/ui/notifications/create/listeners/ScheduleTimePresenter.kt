/*
 * A presenter that answers the schedule-in-the-past check by comparing the given calendar's
 * instant with the current time. The rest of its wiring comes from BasePresenter through the
 * injected constructor.
 */
package app.ui.notifications.create.listeners

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject

class ScheduleTimePresenter<V: CreateNotificationsView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ScheduleTimeContract<V> {

    override fun isScheduleTimeInPast(dateTimeCalendar: Calendar): Boolean {
        // The comparison is strict, so a time equal to now does not count as past.
        return dateTimeCalendar.time.before(Calendar.getInstance().time)
    }
}
