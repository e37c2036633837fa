/*
 * Turns any error from the org-settings request into a move to the login screen, if a view is
 * attached.
 */
package app.splash.utm.di

import io.reactivex.functions.Consumer

class OrgSettingsErrorConsumer(private val splashPresenter: OrgSettingsPresenter<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        splashPresenter.getMvpView()?.openLoginActivity()
    }
}
