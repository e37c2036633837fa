/*
 * Unwraps data to one page of folders plus totalCount, the count across all pages rather than the
 * size of this page.
 */
package co.valmera.app.data.model.freeresources;

import java.util.ArrayList;

/**
 * A page of study-material folders.
 */
public class GetFoldersModel {

    private FoldersData data;

    public FoldersData getFoldersData() {
        return data;
    }

    public static class FoldersData {

        private ArrayList<FolderModel> folders;
        private int totalCount;

        public ArrayList<FolderModel> getFoldersList() {
            return folders;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
