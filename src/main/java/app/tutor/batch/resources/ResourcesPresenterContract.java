/*
 * Declares what the resources screen asks of its presenter. That covers network calls that report
 * back through the view type V, and getters and setters for the batch, co-owner flag and co-owner
 * settings those calls read.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter;

import java.util.ArrayList;

import app.base.MvpPresenter;

public interface ResourcesPresenterContract<V extends ResourcesView> extends MvpPresenter<V> {


    void deleteResource(int resourceId);

    /**
     * A page of the batch's videos, of a tag (its id; null for all) in that order.
     */
    void loadResources(String tags, ResourcesAdapter.SortOption sortBy);

    void resetPagination();

    BatchBaseModel getBatch();

    boolean isCoowner();

    BatchCoownerSettings getCoownerSettings();

    void setBatch(BatchBaseModel batch);

    void setCoownerSettings(BatchCoownerSettings coownerSettings);

    void loadFolderMove(int id, String batchCode);

    /**
     * The boolean chooses which of two folder-delete endpoints the implementation calls.
     */
    void deleteFolder(int id, boolean b);

    String joinNames(ArrayList<NameId> alReferenceCodes);

    boolean isCurrentBatch(int batchId);

    /**
     * isActive is the state to apply, not the resource's current one.
     */
    void toggleResourceActive(int videoId, boolean isActive);

    void loadFreeResources(String folderId, String type);

    void setCoowner(boolean isCoowner);

    void retryLastRequest();

    String formatTime(String time);

    void loadFolderResources(String folderId, String type);

    void deleteAllSelectedResources();
}
