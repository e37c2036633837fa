/*
 * Declares the two calls a player screen makes on its presenter: load the data for a video key,
 * and send back a SubscriberData update.
 */
package app.jwplayer

import app.base.MvpPresenter
import app.base.MvpView
import co.valmera.app.data.model.jwplayer.SubscriberData

/**
 * Presenter contract for the player screen: fetching video data and reporting viewer activity.
 */
interface JWPlayerMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadVideoData(videoKey: String)
    fun updateSubscriber(videoData: SubscriberData)
}
