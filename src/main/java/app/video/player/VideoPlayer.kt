/*
 * Contract for controlling a video player. It covers registering listeners, setting the volume,
 * play and pause, and cueing or loading a video by id from a start offset in seconds.
 */
package app.video.player

import app.video.player.listener.PlayerListener

interface VideoPlayer {

    fun addListener(listener: PlayerListener): Boolean

    fun removeListener(listener: PlayerListener): Boolean

    fun setVolume(volume: Float)

    fun play()

    fun pause()

    fun cueVideo(videoId: String, startSeconds: Float)

    fun loadVideo(videoId: String, startSeconds: Float)
}
