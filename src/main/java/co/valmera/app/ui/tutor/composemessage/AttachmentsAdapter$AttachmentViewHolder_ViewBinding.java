/*
 * Binds one attachment row. The progress bar and four clickable views are looked up into the
 * holder, and each clickable view gets its own listener holding this binding and the holder. The
 * binding keeps its own reference to each clickable view, so unbind can null the holder's fields
 * first and still remove every listener afterwards. A second unbind throws.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.messaging.AttachmentDownloadClickListener;
import app.tutor.messaging.AttachmentImageClickListener;
import app.tutor.messaging.AttachmentPreviewClickListener;
import app.tutor.messaging.RemoveAttachmentClickListener;

/**
 * Connects an attachment row's views to its holder and routes their clicks to it.
 */
public class AttachmentsAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
    public AttachmentsAdapter.AttachmentViewHolder target;
    public View removeView;
    public View downloadView;
    public View imageView;
    public View nameView;

    public AttachmentsAdapter$AttachmentViewHolder_ViewBinding(AttachmentsAdapter.AttachmentViewHolder target, View source) {
        this.target = target;
        target.pb_downloading = Utils.findRequiredViewAsType(source, R.id.pb_downloading, "field 'pb_downloading'", ProgressBar.class);
        // One local is reused for each clickable view: find it, store it in the holder and here,
        // then set its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_remove_attachment, "field 'iv_remove_attachment' and method 'onRemoveAttachmentClicked'");
        target.iv_remove_attachment = view;
        removeView = view;
        view.setOnClickListener(new RemoveAttachmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_download_attachment, "field 'iv_download_attachment' and method 'onAttachmentDownloadClicked'");
        target.iv_download_attachment = view;
        downloadView = view;
        view.setOnClickListener(new AttachmentDownloadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'iv_attachment' and method 'onAttachmentImageClicked'");
        // Only iv_attachment and tv_attachment_name are cast to narrower types; the remove and
        // download views stay plain Views. castView fails if the view found under the id is not of
        // that type.
        target.iv_attachment = Utils.castView(view, R.id.iv_attachment, "field 'iv_attachment'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new AttachmentImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_attachment_name, "field 'tv_attachment_name' and method 'onAttachmentImageClicked'");
        target.tv_attachment_name = Utils.castView(view, R.id.tv_attachment_name, "field 'tv_attachment_name'", TextView.class);
        nameView = view;
        view.setOnClickListener(new AttachmentPreviewClickListener(this, target));
    }

    @Override
    public void unbind() {
        AttachmentsAdapter.AttachmentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pb_downloading = null;
        target.iv_remove_attachment = null;
        target.iv_download_attachment = null;
        target.iv_attachment = null;
        target.tv_attachment_name = null;
        // The holder's fields are already null at this point, so the listeners are removed through
        // the binding's own references.
        removeView.setOnClickListener(null);
        removeView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        nameView.setOnClickListener(null);
        nameView = null;
    }
}
