/*
 * Wraps one folder under data; FolderDetail adds the folder's attachments to every FolderModel
 * field, so code that takes a FolderModel also accepts it.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.notices.history.Attachment;

import java.util.ArrayList;

/**
 * One study-material folder with its files.
 */
public class FolderDetailModel {

    private FolderDetail data;

    public FolderDetail getFolderDetail() {
        return data;
    }

    public static class FolderDetail extends FolderModel {

        private ArrayList<Attachment> attachments;

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }
    }
}
