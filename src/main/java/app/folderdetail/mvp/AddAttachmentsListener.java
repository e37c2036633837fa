package app.folderdetail.mvp;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity_ViewBinding;

/**
 * Click handler bound to the add-attachments view; forwards every click to the activity.
 */
public class AddAttachmentsListener extends b_2 {
    public final FolderDetailActivity activity;
    /**
     * Kept only as a reference; the click path never reads it.
     */
    public final FolderDetailActivity_ViewBinding binding;

    public AddAttachmentsListener(FolderDetailActivity_ViewBinding binding, FolderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onAddAttachmentsClicked();
    }
}
