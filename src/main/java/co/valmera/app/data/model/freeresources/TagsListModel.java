/*
 * Unwraps data to a list of NameId tags; getList returns the tags field itself, and nothing here
 * copies it.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * The tags study material is filed under.
 */
public class TagsListModel {

    private TagsList data;

    public TagsList getTagsList() {
        return data;
    }

    public static class TagsList {

        private ArrayList<NameId> tags;

        public ArrayList<NameId> getList() {
            return tags;
        }
    }
}
