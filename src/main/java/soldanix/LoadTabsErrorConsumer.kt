/*
 * Error path of the tab-order load: it stops the view and hands the error to the presenter.
 */
package soldanix

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class LoadTabsErrorConsumer<T>(
    private val presenter: TabsPresenterImpl<*>
):Consumer<Throwable>{
    override fun accept(throwable: Throwable) {
        // A response that arrives after the view has detached is dropped.
        if (!presenter.isViewAttached)
            return
        (presenter.getMvpView() as TabsView).onStopView()
        presenter.handleError(throwable as RetrofitException, null, "API_GET_ONLINE_COURSES")
        }

}
