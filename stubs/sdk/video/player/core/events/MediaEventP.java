package video.player.core.events;

/**
 * Stand-in for one of the hosted-video player SDK's event types (the SDK is served by no
 * registry); the embedded player's listeners only pass it on.
 */
public class MediaEventP {
}
