/*
 * Operations the new-folder screen asks of its presenter: loading tags, creating free-video or
 * batch-video folders, editing plain, free-video or batch-video folders, and keeping the user's
 * tag selection, which NewFolderPresenter turns into a comma-separated name string.
 */
package app.newfolder.mvp;

import co.valmera.app.data.model.base.NameId;

import app.base.StringProvider;

import java.util.ArrayList;

public interface NewFolderPresenterContract<V extends NewFolderMvpView> extends StringProvider<V> {

    void fetchTags();
    void addFreeVideosFolder(String name, ArrayList<NameId> tags, int parentFolderId);
    void addBatchVideosFolder(String name, ArrayList<NameId> tags, int parentFolderId, String batchCode);
    void editFolder(int parentFolderId, String name, ArrayList<NameId> tags);
    void editFreeVideosFolder(int parentFolderId, String name, ArrayList<NameId> tags);
    void editBatchVideosFolder(int parentFolderId, String name, ArrayList<NameId> tags, String batchCode);
    void setSelectedTags(ArrayList<NameId> tags);
    ArrayList<NameId> getSelectedTags();
    String getSelectedTagNames();


}
