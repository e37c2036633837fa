package app.broadcast.create.listeners

import app.base.MvpView

/**
 * View callbacks the presenter uses after a broadcast request completes.
 */
interface CreateBroadcastView : MvpView {

    fun onBroadcastSent()

    fun hideProgress()

    /**
     * The broadcast was not sent: it can be sent again.
     */
    fun showRetry()
}
