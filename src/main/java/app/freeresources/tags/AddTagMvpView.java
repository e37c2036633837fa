package app.freeresources.tags;

import co.valmera.app.data.model.base.NameId;

import app.base.MvpView;

/**
 * View callbacks for a newly created tag.
 */
public interface AddTagMvpView extends MvpView {
    void onTagAdded(NameId nameId);

    /**
     * The list shows again what it holds, with the new tag.
     */
    void showRetry();
}
