/*
 * Shows one study-material folder, chosen by the id in the intent: its name, its comma-joined tags
 * and its attachment list, all loaded through the presenter. Adding a file runs the system file
 * picker, converts the picked URI to a File, then starts a FileUploader behind a non-cancelable
 * progress dialog; AttachmentUploadCallback continues from there. Attachment and folder deletes go
 * through a ConfirmDialog whose listener calls back into this activity. After every change a local
 * ACTION_REFRESH broadcast is sent so the folder list reloads. This screen then either refetches
 * the folder or, after a folder delete, closes.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import app.deeplink2.AppConstants;
import app.deeplink2.FileUploader;
import app.deeplink2.FileUtils;
import app.folderdetail.mvp.AttachmentDeleteListener;
import app.folderdetail.mvp.AttachmentUploadCallback;
import app.folderdetail.mvp.FolderDeleteListener;
import app.folderdetail.mvp.FolderDetailMvpView;
import app.folderdetail.mvp.FolderDetailPresenterContract;
import app.payment.dialog.ConfirmDialog;

import java.io.File;
import java.io.IOException;

/**
 * One study-material folder: its name, tags and files. A file is added in two steps (uploaded,
 * then added to the folder); a file or the whole folder is deleted after a confirmation.
 */
public class FolderDetailActivity extends BaseActivity implements FolderDetailMvpView, AttachmentDetailsAdapter.AttachmentListener {

    /**
     * Intent extra key for the folder id; when the extra is absent the id is -1 and is passed to
     * the presenter unchanged.
     */
    public static final String PARAM_FOLDER_ID = "PARAM_FOLDER_ID";
    /**
     * Request code that lets onActivityResult tell the file picker's result apart from any other
     * result.
     */
    private static final int REQUEST_PICK_FILE = 4101;

    public FolderDetailPresenterContract<FolderDetailMvpView> presenter;

    public TextView tv_folder_name;
    public TextView tv_folder_tags;
    public TextView tv_empty;
    public RecyclerView rv_attachments;

    public AttachmentDetailsAdapter adapter;
    private int folderId;
    private ConfirmDialog confirmDialog;
    private ProgressDialog uploadProgress;
    private Unbinder unbinder;

    /**
     * Static accessor that gives other classes the private folderId of a given activity.
     */
    public static int getFolderId(FolderDetailActivity activity) {
        return activity.folderId;
    }

    /**
     * The confirmation of the folder's delete, while it is shown.
     */
    public static ConfirmDialog getProgressDialog(FolderDetailActivity activity) {
        return activity.confirmDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_detail);
        // Views are bound and dependencies injected before the presenter is used or rv_attachments
        // is touched.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // -1 when the caller sent no PARAM_FOLDER_ID.
        folderId = getIntent().getIntExtra(PARAM_FOLDER_ID, -1);
        presenter.setFolderId(folderId);
        adapter = new AttachmentDetailsAdapter(this, true, this);
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));
        rv_attachments.setAdapter(adapter);
        // The fetch runs last, after the adapter is attached, so showFolderDetail always has an
        // adapter to fill.
        presenter.fetchFolderDetail(folderId);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed while the window still exists, and the presenter is
        // detached before the views are cleared by unbind.
        hideUploadProgress();
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showFolderDetail(FolderDetailModel.FolderDetail folderDetail) {
        tv_folder_name.setText(folderDetail.getName());
        StringBuilder tags = new StringBuilder();
        for (NameId tag : folderDetail.getTags()) {
            // The separator is added only when the builder already holds text, so tags "A", "B"
            // give "A, B"; no tags leave the label empty.
            tags.append(tags.length() == 0 ? "" : ", ").append(tag.getName());
        }
        tv_folder_tags.setText(tags);
        adapter.setAttachments(folderDetail.getAttachments());
        // The empty label depends on the adapter's count after the new list is set, not on the
        // model.
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttachmentAdded() {
        showToast(getString(R.string.attachment_added));
        onFolderChanged();
    }

    @Override
    public void onAttachmentDeleted() {
        showToast(getString(R.string.attachment_deleted));
        onFolderChanged();
    }

    @Override
    public void onFolderDeleted() {
        showToast(getString(R.string.folder_deleted));
        // The folder no longer exists, so the list screen is told to refresh and this screen
        // closes instead of refetching.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StudyMaterialFragment.ACTION_REFRESH));
        finish();
    }

    /**
     * Shared by add and delete. The broadcast reloads the folder list elsewhere, and the refetch
     * redraws this screen with the new attachments.
     */
    private void onFolderChanged() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StudyMaterialFragment.ACTION_REFRESH));
        presenter.fetchFolderDetail(folderId);
    }

    @Override
    public void onDeleteAttachment(Attachment attachment) {
        // This dialog is not kept in a field; its listener receives both the dialog and the
        // attachment to delete.
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(R.string.folder_delete),
                getString(R.string.delete_attachment_title), getString(R.string.delete_attachment_message, attachment.getFileName()));
        dialog.setListener(new AttachmentDeleteListener(this, dialog, attachment));
        dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public void onDeleteFolderClicked() {
        // Stored in confirmDialog so getProgressDialog can reach it; the message includes the name
        // currently shown.
        confirmDialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(R.string.folder_delete),
                getString(R.string.delete_folder_title), getString(R.string.delete_folder_message, tv_folder_name.getText()));
        confirmDialog.setListener(new FolderDeleteListener(this));
        confirmDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public void onAddAttachmentsClicked() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK_FILE);
    }

    /**
     * Step 1 of 2: the picked file goes to the upload service; AttachmentUploadCallback then adds
     * it to the folder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI are all ignored.
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file;
        try {
            file = FileUtils.getFile(this, data.getData());
        } catch (IOException e) {
            showMessage(getString(R.string.file_not_read));
            return;
        }
        // The dialog opens before the upload starts; hideUploadProgress is what closes it.
        showProgress(getString(R.string.upload_step_one), getString(R.string.uploading_attachment));
        FileUploader uploader = new FileUploader(file, AppConstants.UPLOAD_PRESET);
        uploader.setCallback(new AttachmentUploadCallback(this));
        uploader.upload();
    }

    public void showProgress(String title, String message) {
        // Created lazily once and reused; title and message are replaced on every call, so later
        // steps can reuse the same dialog.
        if (uploadProgress == null) {
            uploadProgress = new ProgressDialog(this);
            // Non-cancelable, so back and outside taps do not dismiss it mid-upload.
            uploadProgress.setCancelable(false);
        }
        uploadProgress.setTitle(title);
        uploadProgress.setMessage(message);
        uploadProgress.show();
    }

    @Override
    public void hideUploadProgress() {
        // Does nothing when no dialog was ever created or it is already hidden, which lets
        // onDestroy call it unconditionally.
        if (uploadProgress != null && uploadProgress.isShowing()) {
            uploadProgress.dismiss();
        }
    }
}
