/*
 * Delivers a fetched overview to an attached view after stopping its loading state. Only the inner
 * course model is passed, and it may be null.
 */
package app.courseoverview.ui

import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import io.reactivex.functions.Consumer

class OverviewSuccessConsumer<T : Any?>(presenter: OverviewPresenterImpl<*>) : Consumer<GetOverviewModel> {

    val presenter = presenter

    override fun accept(getOverviewModel: GetOverviewModel) {
        if (!presenter.isViewAttached()) return

        presenter.getMvpView().onStopView()
        presenter.getMvpView().showOverview(getOverviewModel.overViewCourseModel)
    }
}
