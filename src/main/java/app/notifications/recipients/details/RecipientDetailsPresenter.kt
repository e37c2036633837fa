/*
 * Contract for a presenter that loads recipients for a given type string.
 */
package app.notifications.recipients.details

import app.base.MvpPresenter
import app.base.MvpView

interface RecipientDetailsPresenter<V : MvpView> : MvpPresenter<V> {

    fun loadRecipients(type: String)
}
