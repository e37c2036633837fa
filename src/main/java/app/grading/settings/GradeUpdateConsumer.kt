/*
 * Success handler for a grade update. While the view is attached it stops the loader and tells the
 * view the grades were saved.
 */
package app.grading.settings

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class GradeUpdateConsumer(private val presenter: GradingSettingsPresenter<*>): Consumer<BaseResponseModel>{

    override fun accept(baseData: BaseResponseModel?) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.mvpView.onStopView()
        presenter.mvpView.onGradesUpdated()
    }
}
