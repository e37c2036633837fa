/*
 * View contract for reporting a delete outcome. The consumers pass null on success and a message
 * on error.
 */
package app.batch.settings

import app.base.MvpView

interface OnlineDrasaVexMvpView: MvpView {
    fun showDeleteResult(message: String?)
}
