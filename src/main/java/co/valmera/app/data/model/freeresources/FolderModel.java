/*
 * Holds a folder's listing fields; nothing here sets them, so they keep their Java defaults, 0 or
 * null, until filled from outside.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * A folder of study material: its name, tags, when it was made (ISO 8601, so its natural order is
 * by time), how many files it holds and whether students see it (an AppConstants.YesNo value).
 */
public class FolderModel {

    private int id;
    private String name;
    private String createdAt;
    private ArrayList<NameId> tags;
    /**
     * Only counts the folder's files; FolderDetailModel is the model that carries the files
     * themselves.
     */
    private int attachmentsCount;
    private int isVisible;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<NameId> getTags() {
        return tags;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public int getIsVisible() {
        return isVisible;
    }
}
