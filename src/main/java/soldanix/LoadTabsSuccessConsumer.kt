/*
 * Success path of the tab-order load: if a view is still attached, it is stopped first and then
 * given the loaded settings to show.
 */
package soldanix

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import io.reactivex.functions.Consumer

class LoadTabsSuccessConsumer<T>(
    private val presenter: TabsPresenterImpl<*>
):Consumer<SoldaNixOrderSettings>{
    override fun accept(soldaNixOrderSettings: SoldaNixOrderSettings) {
        if (!presenter.isViewAttached)
            return
        (presenter.getMvpView() as TabsView).onStopView()
        (presenter.getMvpView() as TabsView).showTabsOrder(soldaNixOrderSettings)
        }

}
