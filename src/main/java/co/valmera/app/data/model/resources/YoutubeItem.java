/*
 * Gson reads one video of the video-data service's reply into a snippet and content details, each
 * a nested class whose fields are named as the service's keys. Only the medium thumbnail is
 * mapped, so other sizes in the reply are dropped. Snippet keeps liveBroadcastContent as a plain
 * String, and LIVE_VIDEO_OPTIONS supplies the strings to compare it with.
 */
package co.valmera.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

/**
 * A video as the video-data service describes it: its snippet (title, thumbnails, whether it is
 * live) and its content details (duration, "PT4M13S", which the app rewrites as "00:04:13").
 */
public class YoutubeItem {

    /**
     * The snippet's liveBroadcastContent.
     */
    public enum LIVE_VIDEO_OPTIONS {
        /**
         * Each value must equal the text the service sends, since a snippet's state can only be
         * matched by comparing its string with getValue().
         */
        LIVE("live"), NONE("none"), UPCOMING("upcoming");

        private final String value;

        LIVE_VIDEO_OPTIONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private Snippet snippet;
    private ContentDetails contentDetails;

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;
        private String liveBroadcastContent;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public String getLiveBroadcastContent() {
            return liveBroadcastContent;
        }
    }

    public static class Thumbnails {
        /**
         * The service's key is "medium"; the field name differs, so this annotation is what binds
         * the two.
         */
        @SerializedName("medium")
        private Thumbnail mediumVal;

        public Thumbnail getMediumVal() {
            return mediumVal;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ContentDetails {
        private String duration;

        public String getDuration() {
            return duration;
        }

        /**
         * The one setter in the class, letting the rewritten "HH:mm:ss" form replace the service's
         * text, e.g. "PT1H2M3S" becomes "01:02:03".
         */
        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
