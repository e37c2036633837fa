/*
 * Tells the view a purchase succeeded if it is still attached, after stopping its progress. The
 * response body is never read.
 */
package app.videostore.coursedetail

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class PurchaseSuccessConsumer(val presenter: CourseDetailPresenter<*>) : Consumer<BaseResponseModel> {
    override fun accept(baseResponseModel: BaseResponseModel) {
        if (!presenter.isViewAttached)
            return

        val view = presenter.mvpView as CourseDetailMvpView
        view.onStopView()
        view.showPurchaseSuccess()
    }
}
