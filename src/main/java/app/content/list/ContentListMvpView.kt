/*
 * Callbacks the content presenter makes on its screen: the page it loaded, an error message, and a
 * finished purchase.
 */
package app.content.list

import app.base.MvpView
import co.valmera.app.data.model.videostore.content.GetBatchContentModel

/**
 * What the content presenter tells its screen.
 */
interface ContentListMvpView : MvpView {
    fun showContentList(batchContent: GetBatchContentModel.BatchContentModel?)
    fun showErrorMessage(message: String)
    fun onPurchaseSuccess()
}
