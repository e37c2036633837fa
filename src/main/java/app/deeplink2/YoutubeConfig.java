/*
 * Returns the key from the system property valmera.youtube.key, read on every call, or a fixed
 * default when the property is unset.
 */
package app.deeplink2;

/**
 * The app's key for the video-data service (the YouTube lookup of AppApiService.getYoutubeVideos):
 * the setting valmera.youtube.key, a placeholder by default, as the code's other service
 * placeholders.
 */
public final class YoutubeConfig {

    private YoutubeConfig() {
    }

    public static String getApiKey() {
        return System.getProperty("valmera.youtube.key", "YOUR_API_KEY");
    }
}
