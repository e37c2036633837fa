/*
 * View callbacks for a loaded folder, an added or deleted attachment, a deleted folder, and hiding
 * upload progress.
 */
package app.folderdetail.mvp;

import co.valmera.app.data.model.freeresources.FolderDetailModel;

import app.base.MvpView;

public interface FolderDetailMvpView extends MvpView {

    void showFolderDetail(FolderDetailModel.FolderDetail folderDetail);
    void onAttachmentAdded();
    void onAttachmentDeleted();
    void onFolderDeleted();
    void hideUploadProgress();
}
