/*
 * On a successful purchase response with a view still attached, stops its loading state and then
 * reports the course as purchased.
 */
package app.courseoverview.ui

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class EnrollSuccessConsumer<T : Any?>(presenter: OverviewPresenterImpl<*>) : Consumer<BaseResponseModel> {

    val presenter = presenter

    override fun accept(baseResponseModel: BaseResponseModel) {
        if (!presenter.isViewAttached()) return

        presenter.getMvpView().onStopView()
        presenter.getMvpView().onCoursePurchased()
    }
}
