/*
 * Delivers a successful landing response. It is skipped once the view is detached, shows the pages
 * only when data is non-null, and hides loading in either case.
 */
package app.ui.landing.listeners

import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import io.reactivex.functions.Consumer

class LandingSuccessConsumer(private val presenter: LandingPresenter<*>) :
    Consumer<LandingScreenBaseResponseModel> {

    override fun accept(response: LandingScreenBaseResponseModel) {
        if (!presenter.isViewAttached()) return

        response.data?.run {
            ((presenter.mvpView) as LandingView).showLandingPages(this.landingPages)
        }
        ((presenter.mvpView) as LandingView).hideLoading()
    }

}
