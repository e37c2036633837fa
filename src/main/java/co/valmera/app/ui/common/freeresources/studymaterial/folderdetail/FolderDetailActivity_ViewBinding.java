/*
 * Binds the folder screen's name, tags, empty label and attachment list to the activity's fields.
 * The add-files view is routed through AddAttachmentsListener. The delete-folder view calls
 * onDeleteFolderClicked through ButterKnife's DebouncingOnClickListener, which drops a repeat
 * click arriving before the first one has been handled. unbind clears the fields and both
 * listeners, and throws if called twice.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.folderdetail.mvp.AddAttachmentsListener;

/**
 * Connects the folder's views to the activity fields and routes the add-files and delete-folder
 * clicks to the activity.
 */
public class FolderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind then throws.
     */
    public FolderDetailActivity target;
    public View addAttachmentsView;
    public View deleteFolderView;

    public FolderDetailActivity_ViewBinding(FolderDetailActivity target, View source) {
        this.target = target;
        // Each required lookup throws with its quoted description when the id is missing or has
        // another type.
        target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
        target.tv_folder_tags = Utils.findRequiredViewAsType(source, R.id.tv_folder_tags, "field 'tv_folder_tags'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_attachments, "method 'onAddAttachmentsClicked'");
        addAttachmentsView = view;
        view.setOnClickListener(new AddAttachmentsListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_delete_folder, "method 'onDeleteFolderClicked'");
        deleteFolderView = view;
        // The anonymous listener captures the constructor's target parameter, not the field, so
        // the field being nulled does not affect it; unbind removes the listener instead.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteFolderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FolderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_folder_name = null;
        target.tv_folder_tags = null;
        target.tv_empty = null;
        target.rv_attachments = null;
        // Both listeners are removed before the view fields are dropped, so the views stop
        // referring to the activity.
        addAttachmentsView.setOnClickListener(null);
        deleteFolderView.setOnClickListener(null);
        addAttachmentsView = deleteFolderView = null;
    }
}
