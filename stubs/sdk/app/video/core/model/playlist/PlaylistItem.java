package app.video.core.model.playlist;

import java.util.ArrayList;
import java.util.List;

import player.playlist.drm.DrmProvider;
import player.playlist.model.PlaylistTrack;

/**
 * Stand-in for the hosted-video player SDK's playlist item (the hosted-video player's SDK, which no
 * registry serves): its stream, image, caption tracks, ad tag and DRM key provider.
 */
public class PlaylistItem {

    public String file;
    public String image;
    public List<PlaylistTrack> tracks = new ArrayList<>();
    public String adTag;
    public DrmProvider drmProvider;

    public PlaylistItem(String file) {
        this.file = file;
    }

    public PlaylistItem(PlaylistItem original) {
        this.file = original.file;
        this.image = original.image;
        this.tracks = new ArrayList<>(original.tracks);
        this.adTag = original.adTag;
        this.drmProvider = original.drmProvider;
    }

    /** Copies of the items, or null for no list. */
    public static List<PlaylistItem> fromList(List<PlaylistItem> items) {
        if (items == null) {
            return null;
        }
        List<PlaylistItem> copies = new ArrayList<>();
        for (PlaylistItem item : items) {
            copies.add(new PlaylistItem(item));
        }
        return copies;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public List<PlaylistTrack> getTracks() {
        return tracks;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public DrmProvider getDrmProvider() {
        return drmProvider;
    }
}
