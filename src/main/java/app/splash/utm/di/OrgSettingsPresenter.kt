/*
 * Splash presenter that checks the stored login mode and loads organisation settings. The request
 * runs alongside a 1500 ms timer, and both results are combined by zip. The settings response
 * therefore reaches the view no sooner than the delay, even if it arrives early. Work runs on the
 * io scheduler and results come back on the ui scheduler. Success and failure go to separate
 * consumers, and the subscription is kept in the composite disposable.
 */
package app.splash.utm.di

import app.data.repository.AppComponent
import app.deeplink2.AppConstants
import app.deeplink2.scheduler.SchedulerProvider
import app.splash.di.SplashPresenter
import app.splash.di.SplashView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OrgSettingsPresenter<V : SplashView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SplashPresenter<V> {

    override fun isLoginRequired(): Boolean {
        // True only when the stored login mode is the logged-in mode's type; any other value
        // gives false.
        return when (dataManager.loggedInMode) {
            AppConstants.UserLoggedInMode.MODE_LOGGED_IN.type -> true
            else -> false
        }
    }

    override fun showError(type: Int, orgCode: String) {

        // With no view attached, no request is made. The tagline and logo URL are read from the
        // view at call time.
        getMvpView()?.let { view ->
            getCompositeDisposable().add(
                Observable.zip(
                    Observable.timer(ANIMATION_DELAY.toLong(), TimeUnit.MILLISECONDS),
                    dataManager.getOrgSettingsLogin(view.getTagline(), view.getLogoUrl(), type, orgCode),
                    OrgSettingsResponseSelector
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        OrgSettingsSuccessConsumer(this),
                        OrgSettingsErrorConsumer(this)
                    )
            )
        }
    }


    companion object {
        /**
         * Timer length in milliseconds.
         */
        const val ANIMATION_DELAY = 1500
    }
}
