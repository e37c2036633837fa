/*
 * Declares the folder operations a study-material view can request: deleting, paged loading, and
 * checking or resetting the paging state.
 */
package app.freeresources.studymaterial;

import app.base.MvpPresenter;

public interface StudyMaterialMvpPresenter<V extends StudyMaterialMvpView> extends MvpPresenter<V> {
    void deleteFolder(int id);

    void loadFolders(String tags, String searchTerm, String sortBy);

    boolean isLoading();

    boolean hasMorePages();

    void resetPage();
}
