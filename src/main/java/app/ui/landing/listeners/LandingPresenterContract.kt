/*
 * Presenter contract for the landing screen; it adds only the landing pages fetch.
 */
package app.ui.landing.listeners

import app.base.MvpPresenter

interface LandingPresenterContract<V : LandingView> : MvpPresenter<V> {
    fun fetchLandingPages()
}
