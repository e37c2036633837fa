/*
 * Callbacks through which a player presenter pushes results to its screen. All of them carry data
 * except the retry prompt, which takes none.
 */
package app.jwplayer

import app.base.MvpView
import co.valmera.app.data.model.jwplayer.JWVideoData
import co.valmera.app.data.model.jwplayer.UpdatedResponseData

/**
 * View methods the player presenter and its consumers call; every argument may be null.
 */
interface JWPlayerMvpView : MvpView {
    fun showVideoDetails(videoDetails: JWVideoData.JWVideoDetails?)
    fun showUpdatedResponse(updatedResponseData: UpdatedResponseData?)
    fun showError(errorMessage: String?)
    fun showRetryPrompt()
}
