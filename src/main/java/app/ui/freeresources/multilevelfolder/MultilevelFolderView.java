/*
 * The screen side of a folder screen: a presenter passes it the loaded folder, reports a saved
 * change with its message, and closes the progress dialog.
 */
package app.ui.freeresources.multilevelfolder;

import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;

import app.base.MvpView;

/**
 * Screen callbacks of a folder of the folder tree.
 */
public interface MultilevelFolderView extends MvpView {

    void showFolder(MultilevelFolderResponse.MultilevelFolder folder);

    /**
     * A change was saved: the folder is loaded again.
     */
    void onFolderChanged(String message);

    void hideProgressDialog();
}
