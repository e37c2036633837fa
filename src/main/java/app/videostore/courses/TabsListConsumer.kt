/*
 * Delivers a successful tab-list response to the attached view by ending loading and then passing
 * on the tabs, which may be null; a detached view gets nothing.
 */
package app.videostore.courses

import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import io.reactivex.functions.Consumer

class TabsListConsumer(private val presenter: CoursesTabPresenter<*>) : Consumer<TabsListModel> {
    override fun accept(tabsListModel: TabsListModel) {
        if (presenter.isViewAttached) {
            presenter.mvpView.onStopView()
            presenter.mvpView.showTabs(tabsListModel.tabsData.tabs)
        }
    }
}
