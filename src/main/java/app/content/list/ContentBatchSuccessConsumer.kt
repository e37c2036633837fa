/*
 * Success half of a content page load: it clears the loading flag, updates the paging state and
 * shows the page.
 */
package app.content.list

import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import io.reactivex.functions.Consumer

/**
 * Shows a page of content; a full page means there may be more after it.
 */
class ContentBatchSuccessConsumer(private val presenter: ContentPresenter<*>) : Consumer<GetBatchContentModel> {
    override fun accept(response: GetBatchContentModel) {
        presenter.setLoading(false)
        if (!presenter.isViewAttached) return
        // With a page size of 20, a page of 20 items keeps hasMore and moves the index from 0 to
        // 20. A later page of 7 ends paging at 27. A null list counts as 0.
        val items = response.batchContentModel?.contentList?.size ?: 0
        presenter.setHasMore(items >= presenter.getPageSize())
        presenter.setPageIndex(presenter.getPageIndex() + items)
        presenter.mvpView.hideLoading()
        presenter.mvpView.onStopView()
        presenter.mvpView.showContentList(response.batchContentModel)
    }
}
