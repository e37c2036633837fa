/*
 * Success path of the tab-order save: the response body is not read, and an attached view is
 * stopped and then told the tabs were saved.
 */
package soldanix

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class SaveTabsSuccessConsumer<T>(
    private val presenter: TabsPresenterImpl<*>
):Consumer<BaseResponseModel>{
    override fun accept(baseResponseModel: BaseResponseModel) {
        if (!presenter.isViewAttached)
            return
        (presenter.getMvpView() as TabsView).onStopView()
        (presenter.getMvpView() as TabsView).onTabsSaved()
        }
}
