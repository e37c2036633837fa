/*
 * View contract for the splash screen. It receives org settings, which may be null, supplies the
 * logo URL and tagline, and opens login with an optional type.
 */
package app.splash.di

import app.base.MvpView
import co.valmera.app.data.model.splash.OrgSettingsResponse

interface SplashView : MvpView {
    fun onSettingsLoaded(org: OrgSettingsResponse.OrgSettings?)
    fun openLoginActivity(type: Int = 0)
    fun getLogoUrl(): String
    fun getTagline(): String
}
