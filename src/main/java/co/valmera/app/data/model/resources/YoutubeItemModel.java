/*
 * Gson maps the service's "items" array onto youtubeItems; the list is null when that key is
 * absent.
 */
package co.valmera.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The video-data service's answer to a lookup by video id: the videos found.
 */
public class YoutubeItemModel {

    @SerializedName("items")
    private ArrayList<YoutubeItem> youtubeItems;

    public ArrayList<YoutubeItem> getYoutubeItems() {
        return youtubeItems;
    }
}
