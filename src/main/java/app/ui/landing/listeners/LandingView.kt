/*
 * View side of the landing screen; it receives the fetched landing pages to display.
 */
package app.ui.landing.listeners

import app.base.MvpView
import co.valmera.app.data.model.notifications.landing.LandingScreenModel

interface LandingView : MvpView {
    fun showLandingPages(landingPages: ArrayList<LandingScreenModel>)
}
