/*
 * Playback speeds a player can report, plus UNKNOWN.
 */
package app.video.player

enum class PlaybackRate {
    UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2
}
