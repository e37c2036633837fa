/*
 * Gson fills ResourceData from the reply's data object, with the page's videos in one list and the
 * overall count beside it.
 */
package co.valmera.app.data.model.resources;

import java.util.ArrayList;

/**
 * A page of a batch's video resources, and how many there are in all.
 */
public class ResourceItemModel {

    private ResourceData data;

    public ResourceData getResourceData() {
        return data;
    }

    public static class ResourceData {

        private ArrayList<ResourceItem> resources;
        /**
         * The count over all pages, not the size of this page's list; e.g. 20 loaded of 45 leaves
         * 25 still to fetch.
         */
        private int totalCount;

        public ArrayList<ResourceItem> getResourceItems() {
            return resources;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
