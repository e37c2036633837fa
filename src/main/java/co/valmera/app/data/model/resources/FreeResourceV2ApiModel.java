/*
 * Gson maps the reply's data object into FolderData: folder is the folder being listed, folders
 * the ones inside it, and resources its videos.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.freeresources.FolderModel;

import java.util.ArrayList;

/**
 * A folder of resources (none at the root): the folders and videos in it.
 */
public class FreeResourceV2ApiModel {

    private FolderData data;

    public FolderData getData() {
        return data;
    }

    /**
     * At the root, folder is null, so it needs a null check before its fields are read; either
     * list is also null when its key is absent.
     */
    public static class FolderData {

        private FolderModel folder;
        private ArrayList<FolderModel> folders;
        private ArrayList<ResourceItem> resources;

        public FolderModel getFolder() {
            return folder;
        }

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public ArrayList<ResourceItem> getResources() {
            return resources;
        }
    }
}
