/*
 * Forwards clicks on the add-attachments control to FolderDetailActivity.onAddAttachmentsClicked.
 * Extending ButterKnife's DebouncingOnClickListener means each click arrives through doClick, with
 * quick repeat clicks filtered out, and the view binding is held alongside the target activity.
 */
package app.folderdetail.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity_ViewBinding;

public class AddAttachmentsListener extends DebouncingOnClickListener {
    public final FolderDetailActivity activity;
    public final FolderDetailActivity_ViewBinding binding;

    public AddAttachmentsListener(FolderDetailActivity_ViewBinding binding, FolderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onAddAttachmentsClicked();
    }
}
