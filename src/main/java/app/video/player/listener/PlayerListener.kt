/*
 * Callbacks through which a video player reports readiness, state, quality, rate, errors, time,
 * duration, loaded fraction, video id and end. Each one carries the player that fired it, so one
 * listener can tell several players apart.
 */
package app.video.player.listener

import app.video.player.PlaybackRate
import app.video.player.PlayerErrorReason
import app.video.player.PlayerState
import app.video.player.VideoQuality
import app.video.player.VideoPlayer

/**
 * Hears a video player's events; the notifiers call these on the main thread.
 */
interface PlayerListener {
    fun onReady(player: VideoPlayer)
    /**
     * The state may be null, as may the quality, rate, error and video id below, so
     * implementations must handle null.
     */
    fun onStateChanged(player: VideoPlayer, state: PlayerState?)
    fun onQualityChanged(player: VideoPlayer, quality: VideoQuality?)
    fun onRateChanged(player: VideoPlayer, rate: PlaybackRate?)
    fun onError(player: VideoPlayer, error: PlayerErrorReason?)
    fun onTimeChanged(player: VideoPlayer, seconds: Float)
    fun onDurationChanged(player: VideoPlayer, duration: Float)
    fun onLoadedFractionChanged(player: VideoPlayer, loadedFraction: Float)
    fun onVideoIdChanged(player: VideoPlayer, videoId: String?)
    fun onEnded(player: VideoPlayer)
}
