/*
 * Presenter contract that adds one operation: deleting a batch identified by its code.
 */
package app.batch.settings

import app.base.MvpPresenter
import app.base.MvpView

interface OnlineDrasaVexMvpPresenter<V : MvpView>: MvpPresenter<V> {

    fun deleteBatch(batchCode: String)
}
