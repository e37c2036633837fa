/*
 * Maps the reply's data object onto JWVideoDetails, which carries the stream url and the video's
 * title; SerializedName lets the Java field name differ from the key.
 */
package co.valmera.app.data.model.jwplayer;

import com.google.gson.annotations.SerializedName;

/**
 * Where the hosted video of a key streams from.
 */
public class JWVideoData {

    @SerializedName("data")
    private JWVideoDetails jwVideoDetails;

    public JWVideoDetails getJwVideoDetails() {
        return jwVideoDetails;
    }

    /**
     * The video's stream.
     */
    public static class JWVideoDetails {

        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
