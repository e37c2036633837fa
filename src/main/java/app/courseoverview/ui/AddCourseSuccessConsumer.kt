/*
 * On a successful add-to-library response with a view still attached, stops its loading state and
 * then tells it the course was added; the response body is never read.
 */
package app.courseoverview.ui

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class AddCourseSuccessConsumer<T : Any?>(presenter: OverviewPresenterImpl<*>) : Consumer<BaseResponseModel> {

    val presenter = presenter

    override fun accept(baseResponseModel: BaseResponseModel) {
        if (!presenter.isViewAttached()) return

        presenter.getMvpView().onStopView()
        presenter.getMvpView().onCourseAddedToLibrary()

    }

}
