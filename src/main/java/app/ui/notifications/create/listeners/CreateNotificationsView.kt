/*
 * A marker view type with no members beyond MvpView; it bounds ScheduleTimePresenter's view
 * parameter.
 */
package app.ui.notifications.create.listeners

import app.base.MvpView

interface CreateNotificationsView: MvpView {
}
