/*
 * Passes the response's data to the view's onSettingsLoaded when a view is attached; otherwise it
 * does nothing.
 */
package app.splash.utm.di

import co.valmera.app.data.model.splash.OrgSettingsResponse
import io.reactivex.functions.Consumer

class OrgSettingsSuccessConsumer(private val splashPresenter: OrgSettingsPresenter<*>) :
    Consumer<OrgSettingsResponse> {
    override fun accept(orgSettingsResponse: OrgSettingsResponse) {
        splashPresenter.getMvpView()?.onSettingsLoaded(orgSettingsResponse.data)
    }
}
