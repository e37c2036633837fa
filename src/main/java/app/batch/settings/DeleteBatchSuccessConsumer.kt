/*
 * Success handler for the delete-batch request. If the view is still attached, it calls onStopView
 * and then showDeleteResult with null, meaning no error.
 */
package app.batch.settings

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class DeleteBatchSuccessConsumer<T>(private val presenter: OnlineDrasaVexPresenter<*>) : Consumer<BaseResponseModel> {
    override fun accept(baseResponse: BaseResponseModel) {
        if (!presenter.isViewAttached)
            return
        (presenter.mvpView as OnlineDrasaVexMvpView).onStopView()
        (presenter.mvpView as OnlineDrasaVexMvpView).showDeleteResult(null)
    }
}
