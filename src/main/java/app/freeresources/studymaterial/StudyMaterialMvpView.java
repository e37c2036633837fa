/*
 * Declares the callbacks a view receives when a page of folders loads or a folder is deleted.
 */
package app.freeresources.studymaterial;

import co.valmera.app.data.model.freeresources.GetFoldersModel;

import app.base.MvpView;

public interface StudyMaterialMvpView extends MvpView {
    void onFoldersLoaded(GetFoldersModel.FoldersData foldersData);

    void onFolderDeleted();
}
