package app.ui.freeresources.multilevelfolder;

import app.base.MvpPresenter;
import app.base.MvpView;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.notices.history.Attachment;

import java.util.ArrayList;

/**
 * Presenter contract for the multilevel folder details screen. It exposes getters and setters for
 * the current batch and co-owner settings and answers selection and display queries. It also sends
 * folder, resource and attachment changes: add, rename, visibility, batch moves, deletion and
 * uploads.
 */
public interface MultilevelFolderPresenter<V extends MvpView> extends MvpPresenter<V> {

    boolean isSelected(int folderId);

    String getFolderPath(String action);

    String getNames(ArrayList<NameId> users);

    BatchCoownerSettings getCoownerSettings();

    BatchBaseModel getBatch();

    void setBatch(BatchBaseModel batch);

    void setCoownerSettings(BatchCoownerSettings settings);

    void refreshFolder(String batchId);

    void addFolder(String folderName,BatchBaseModel batch);

    void updateFolderBatch(int folderId, String batchCode);

    /**
     * Unlike the other folder operations, this one takes the folder id as a String.
     */
    void updateFolderName(String folderId, String folderName);

    void updateFolderVisibility(int folderId, boolean isVisible);

    void deleteResource(int resourceId, BatchBaseModel batch, int folderId);

    void uploadAttachment(int folderId, Attachment attachment);

    void deleteAttachment(int folderId, Attachment attachment);

    void setSearchQuery(String query);

    void updateResourceVisibility(int resourceId, boolean isVisible, BatchBaseModel batch, int folderId);
}
