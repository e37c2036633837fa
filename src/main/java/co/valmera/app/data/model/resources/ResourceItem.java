/*
 * Holds one video resource as Gson reads it from the reply; every field comes from a key of the
 * same name, and none is set in code.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * A video resource: its title and its key (the video's id on its host), its duration
 * ("HH:mm:ss"), tags and when it was added (ISO 8601, so its natural order is by time); isHidden
 * is an AppConstants.YesNo value.
 */
public class ResourceItem {

    private int id;
    private String key;
    private String title;
    private int isHidden;
    /**
     * Text rather than a count of seconds, so arithmetic needs the three parts parsed first, e.g.
     * "01:02:03" is 3600 + 120 + 3 = 3723 seconds.
     */
    private String duration;
    /**
     * Ordering by this string alone holds only while every value keeps the same ISO 8601 layout
     * and zone; a mix of offsets would sort out of time order.
     */
    private String createdAt;
    private ArrayList<NameId> tags;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public String getDuration() {
        return duration;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<NameId> getTags() {
        return tags;
    }
}
