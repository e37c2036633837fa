package app.video.core.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.video.core.analytics.AnalyticsSettings;
import app.video.core.model.playlist.PlaylistItem;
import player.captions.CaptionStyle;
import video.player.core.config.ads.AdRequestBuilder;

/**
 * Stand-in for the hosted-video player SDK's player settings (the hosted-video player's SDK, which
 * no registry serves): the stream or playlist, its poster and captions, ads, caption style, how the
 * video fills the view and whether it plays by itself; buildScript writes them as the page player's
 * set-up object.
 */
public class CaptionStyleProvider {

    public String file;
    public List<PlaylistItem> playlist;
    public PosterSource poster;
    public CaptionSource captions;
    public AdRequestBuilder adRequest;
    public CaptionStyle captionStyle;
    public String aspectMode = "uniform";
    public boolean textureView;
    public boolean cacheEnabled;
    public Boolean autoplay;

    public String getSources() {
        return file;
    }

    public String getSourceUrl() {
        return file;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public void setPlaylist(List<PlaylistItem> playlist) {
        this.playlist = playlist;
    }

    public PosterSource getPoster() {
        return poster;
    }

    public CaptionSource getCaptions() {
        return captions;
    }

    public AdRequestBuilder getAdRequest() {
        return adRequest;
    }

    public CaptionStyle getCaptionStyle() {
        return captionStyle;
    }

    public void setCaptionStyle(CaptionStyle captionStyle) {
        this.captionStyle = captionStyle;
    }

    public String getAspectMode() {
        return aspectMode;
    }

    public boolean useTextureView() {
        return textureView;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setAutoplay(Boolean autoplay) {
        this.autoplay = autoplay;
    }

    public String buildScript(AnalyticsSettings analytics, ContextInfo contextInfo) {
        try {
            JSONObject setup = new JSONObject().put("stretching", aspectMode).putOpt("autostart", autoplay)
                    .putOpt("file", file).putOpt("image", poster == null ? null : poster.getUrl());
            if (playlist != null) {
                JSONArray items = new JSONArray();
                for (PlaylistItem item : playlist) {
                    items.put(new JSONObject().putOpt("file", item.getFile()).putOpt("image", item.getImage()));
                }
                setup.put("playlist", items);
            }
            return setup.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
