/*
 * Presenter contract for the splash screen, tied to a SplashView through MvpPresenter.
 */
package app.splash.di

import app.base.MvpPresenter

interface SplashPresenter<V : SplashView> : MvpPresenter<V> {
    fun isLoginRequired(): Boolean
    fun showError(eventType: Int, msg: String)
}
