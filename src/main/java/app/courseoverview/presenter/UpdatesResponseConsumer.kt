/*
 * Delivers fetched course updates: skipped when the view is detached, otherwise calls onStopView,
 * then passes the nested courseUpdateBaseModel to showCourseUpdates.
 */
package app.courseoverview.presenter

import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import io.reactivex.functions.Consumer

class UpdatesResponseConsumer(val presenter: OverviewPresenter<*>): Consumer<GetCourseUpdatesModel> {

    override fun accept(getCourseUpdatesModel: GetCourseUpdatesModel) {
        if(!presenter.isViewAttached()) return
        presenter.getMvpView().onStopView()

        // Success
        presenter.getMvpView().showCourseUpdates(getCourseUpdatesModel.courseUpdateBaseModel)

    }
}
