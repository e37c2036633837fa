/*
 * Six error constants, declared in order from badConnection to technicalError.
 */
package garriRia;

public enum PlayerError {
    badConnection,
    cantLoadPlayer,
    cantPlayVideo,
    liveStreamDown,
    protectedContent,
    technicalError
}
