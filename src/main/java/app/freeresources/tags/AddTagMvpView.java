package app.freeresources.tags;

import co.valmera.app.data.model.base.NameId;

import app.base.MvpView;

/**
 * View callback for a newly created tag.
 */
public interface AddTagMvpView extends MvpView {
    void onTagAdded(NameId nameId);
}
