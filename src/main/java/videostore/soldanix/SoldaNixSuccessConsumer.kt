/*
 * Passes a successful tab-order response to the view after ending loading, but only while the view
 * is attached; otherwise the result is dropped.
 */
package videostore.soldanix

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import io.reactivex.functions.Consumer

class SoldaNixSuccessConsumer(private val presenter: SoldaNixPresenter<*>) : Consumer<SoldaNixOrderSettings> {
    override fun accept(soldaNixOrderSettings: SoldaNixOrderSettings) {
        if (presenter.isViewAttached) {
            presenter.mvpView.onStopView()
            presenter.mvpView.showSoldaNix(soldaNixOrderSettings)
        }
    }
}
