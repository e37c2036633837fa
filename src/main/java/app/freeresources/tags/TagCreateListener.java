package app.freeresources.tags;

import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;

import app.payment.listeners.AddStudyMaterialListener;

/**
 * Handles the create-tag dialog; both outcomes clear its text and close it.
 */
public class TagCreateListener implements AddStudyMaterialListener {
    public final SelectTagsActivity activity;

    public TagCreateListener(SelectTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(String string) {
        SelectTagsActivity.getSearchHelper(activity).setInputText("");
        SelectTagsActivity.getSearchHelper(activity).reset();
    }

    @Override
    public void onAdd(String string) {
        // The tag is sent to the presenter before the dialog is cleared and closed.
        activity.presenter.addTag(string);
        SelectTagsActivity.getSearchHelper(activity).setInputText("");
        SelectTagsActivity.getSearchHelper(activity).reset();
    }
}
