/*
 * States a player can report, plus UNKNOWN.
 */
package app.video.player

enum class PlayerState {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
