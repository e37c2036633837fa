/*
 * Operations the folder detail screen asks of its presenter; in FolderDetailPresenter, setFolderId
 * stores the id that retries use.
 */
package app.folderdetail.mvp;

import co.valmera.app.data.model.notices.history.Attachment;

import app.base.StringProvider;

public interface FolderDetailPresenterContract<V extends FolderDetailMvpView> extends StringProvider<V> {

    void setFolderId(int folderId);
    void fetchFolderDetail(int folderId);
    void addAttachment(int folderId, Attachment attachment);
    void deleteAttachment(int folderId, Attachment attachment);
    void deleteFolder(int folderId);

}
