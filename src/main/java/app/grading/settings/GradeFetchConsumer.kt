/*
 * Success handler for the grade fetch. While the view is attached it stops the loader and shows
 * the grades; a null response or null grades shows nothing.
 */
package app.grading.settings

import co.valmera.app.data.model.gradingSetting.GradeResponse
import io.reactivex.functions.Consumer

class GradeFetchConsumer(private val presenter: GradingSettingsPresenter<*>): Consumer<GradeResponse>{

    override fun accept(baseData: GradeResponse?) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.mvpView.onStopView()
        baseData?.apply {
            this.grades?.let { presenter.mvpView.showGradingSettings(it) }
        }
    }
}
