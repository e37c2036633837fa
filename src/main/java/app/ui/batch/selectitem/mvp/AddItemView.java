/*
 * Callbacks through which the presenter reports a newly added course or subject.
 */
package app.ui.batch.selectitem.mvp;

import co.valmera.app.data.model.base.NameId;

import app.base.MvpView;

public interface AddItemView extends MvpView {
    void onCourseAdded();

    void onSubjectAdded();

    void showAddedItem(NameId addedItem);
}
