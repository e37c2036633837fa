/*
 * Describes one level of a folder tree: data holds the current folder and its three kinds of
 * children, subfolders, attachments and resource items, each in a list of its own.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.resources.ResourceItem;

import java.util.ArrayList;

/**
 * A folder of the folder tree (none at the root) with what it holds: folders, files and videos.
 */
public class MultilevelFolderResponse {

    private MultilevelFolder data;

    public MultilevelFolder getFolderData() {
        return data;
    }

    public static class MultilevelFolder {

        /**
         * The current folder itself; its children sit in the three lists below, not inside this
         * FolderModel.
         */
        private FolderModel folder;
        private ArrayList<FolderModel> folders;
        private ArrayList<Attachment> attachments;
        private ArrayList<ResourceItem> resources;

        public FolderModel getFolder() {
            return folder;
        }

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public ArrayList<ResourceItem> getResources() {
            return resources;
        }
    }
}
