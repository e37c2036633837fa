/*
 * Handles a successful accept call: skipped when the view is detached, otherwise calls onStopView
 * and then the view's onUpdatesAccepted.
 */
package app.courseoverview.presenter

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class UpdatesSuccessConsumer(val presenter: OverviewPresenter<*>): Consumer<BaseResponseModel> {

    override fun accept(baseResponseModel: BaseResponseModel) {
        if (!presenter.isViewAttached()) return
        presenter.getMvpView().onStopView()
        // Accept updates success
        presenter.getMvpView().onUpdatesAccepted()

    }
}
