/*
 * Reasons a player can give for an error, plus UNKNOWN.
 */
package app.video.player

enum class PlayerErrorReason {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
