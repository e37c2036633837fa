/*
 * Quality levels a player can report, including UNKNOWN and DEFAULT.
 */
package app.video.player

enum class VideoQuality {
    UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT
}
