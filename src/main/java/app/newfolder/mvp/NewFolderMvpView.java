/*
 * View callbacks the folder presenter calls once the tags to choose from are loaded and after each
 * saved edit or addition. Edits and additions are split into general, free-videos and batch-videos
 * folders, and each one reports the name and tags that were saved.
 */
package app.newfolder.mvp;

import co.valmera.app.data.model.base.NameId;

import app.base.MvpView;

import java.util.ArrayList;

/**
 * Screen callbacks for a new or edited folder: the tags to choose from, and each saved change.
 */
public interface NewFolderMvpView extends MvpView {

    void showTags(ArrayList<NameId> tags);

    void onFolderEdited(String name, ArrayList<NameId> tags);

    void onFreeVideosFolderEdited(String name, ArrayList<NameId> tags);

    void onBatchVideosFolderEdited(String name, ArrayList<NameId> tags);

    /**
     * Only the free-videos addition reports a parentFolderId; the batch-videos addition has none.
     */
    void onFreeVideosFolderAdded(String name, ArrayList<NameId> tags, int parentFolderId);

    void onBatchVideosFolderAdded(String name, ArrayList<NameId> tags);
}
