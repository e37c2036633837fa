package app.video.core.analytics;

/**
 * Stand-in for the hosted-video player SDK's analytics settings (the hosted-video player's SDK,
 * which no registry serves); the player's page gets none.
 */
public class AnalyticsSettings {
}
