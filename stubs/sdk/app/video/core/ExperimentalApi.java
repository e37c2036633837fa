package app.video.core;

/**
 * Stand-in for the hosted-video player SDK's experimental calls (the hosted-video player's SDK,
 * which no registry serves); the ad controller's stand-in uses none of them.
 */
public class ExperimentalApi {
}
