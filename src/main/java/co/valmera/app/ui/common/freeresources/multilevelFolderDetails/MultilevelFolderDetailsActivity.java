/*
 * Loads one folder through the presenter and shows its subfolders, attachments and videos in three
 * lists, each with its own adapter; showFolder fills all three at once. Folder, attachment and
 * video actions open confirmation or name dialogs whose listeners call back into the presenter,
 * mostly through the static helpers here. A change reported to onFolderChanged is broadcast as
 * ACTION_REFRESH, which every open folder screen receives, since each one registers for it in
 * onCreate. A file upload runs under one progress dialog: the picked file is uploaded first, then
 * MultilevelFolderUploadListener takes over.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;

import app.deeplink2.AppConstants;
import app.deeplink2.FileUploader;
import app.deeplink2.FileUtils;
import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.SourcePresenter;
import app.payment.listeners.AddStudyMaterialListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderAttachmentConfirmListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderConfirmListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderPresenter;
import app.ui.freeresources.multilevelfolder.MultilevelFolderRefreshReceiver;
import app.ui.freeresources.multilevelfolder.MultilevelFolderResourceConfirmListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderSearchListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderUploadListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderVideoListener;
import app.ui.freeresources.multilevelfolder.MultilevelFolderView;
import app.ui.freeresources.multilevelfolder.MultilevelFolderVisibilityListener;

import java.io.File;
import java.io.IOException;

/**
 * A folder of the folder tree, PARAM_ID (0 is the root): the folders, files and videos in it, with
 * a search over them. Folders are opened, added and renamed; in the free resources (PARAM_TYPE 1)
 * a folder is made visible (or added to the batch shown), elsewhere it is hidden. Files are
 * uploaded to the folder, opened and deleted; videos are played.
 */
public class MultilevelFolderDetailsActivity extends BaseActivity implements MultilevelFolderView, StudyMaterialAdapter.FolderListener, AttachmentDetailsAdapter.AttachmentListener {

    /**
     * Read from the intent each time it is needed and sent to the presenter as a string.
     */
    public static final String PARAM_ID = "PARAM_ID";
    /**
     * Read through getType, which treats a missing extra as 1.
     */
    public static final String PARAM_TYPE = "PARAM_TYPE";
    /**
     * Only ties the file picker to its result.
     */
    private static final int REQUEST_PICK_FILE = 4103;

    public MultilevelFolderPresenter<MultilevelFolderView> presenter;

    public TextView tv_folder_name;
    public SearchView search_view;
    public RecyclerView rv_folders;
    public RecyclerView rv_attachments;
    public RecyclerView rv_resources;
    public TextView tv_add_attachment;
    public TextView tv_empty;

    public StudyMaterialAdapter folderAdapter;
    public AttachmentDetailsAdapter attachmentAdapter;
    public VideoResourceAdapter resourceAdapter;
    /**
     * Holds the last folder confirmation from onFolderOption, and is null before one is shown. The
     * video and attachment dialogs are not kept here.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Made on first use and reused by every later call.
     */
    private ProgressDialog progressDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private MultilevelFolderRefreshReceiver receiver;
    private Unbinder unbinder;

    public static int getType(MultilevelFolderDetailsActivity activity) {
        // Without the extra, the screen acts as free resources: the publish menu and the
        // make-visible wording.
        return activity.getIntent().getIntExtra(PARAM_TYPE, 1);
    }

    public static BatchBaseModel getBatch(MultilevelFolderDetailsActivity activity) {
        return activity.presenter.getBatch();
    }

    public static ConfirmDialog getConfirmDialog(MultilevelFolderDetailsActivity activity) {
        return activity.confirmDialog;
    }

    public static StudyMaterialAdapter getFolderAdapter(MultilevelFolderDetailsActivity activity) {
        return activity.folderAdapter;
    }

    public static VideoResourceAdapter getResourceAdapter(MultilevelFolderDetailsActivity activity) {
        return activity.resourceAdapter;
    }

    /**
     * A batch's videos are listed by the same adapter.
     */
    public static VideoResourceAdapter getBatchResourceAdapter(MultilevelFolderDetailsActivity activity) {
        return activity.resourceAdapter;
    }

    public static void refreshData(MultilevelFolderDetailsActivity activity) {
        // Used for the first load in onCreate and open to the listeners for reloads. The id is
        // sent as a string, "0" at the root.
        activity.presenter.refreshFolder(String.valueOf(getFolderId(activity)));
    }

    private static int getFolderId(MultilevelFolderDetailsActivity activity) {
        return activity.getIntent().getIntExtra(PARAM_ID, 0);
    }

    public static Context getContext(MultilevelFolderDetailsActivity activity) {
        return activity;
    }

    /**
     * The videos shown changed: the screen says when it shows nothing.
     */
    public static void onResourcesChanged(MultilevelFolderDetailsActivity activity) {
        // The empty text shows only when folders, attachments and videos are all empty. Example:
        // no folders or files but two videos sum to 2, so it stays hidden.
        activity.tv_empty.setVisibility(activity.folderAdapter.getItemCount() + activity.attachmentAdapter.getItemCount()
                + activity.resourceAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A co-owner of the batch shown asks its owner before changing its videos (their settings carry
     * no permission for it); the owner of the folders may.
     */
    public static boolean hasEditPermission(MultilevelFolderDetailsActivity activity) {
        // True exactly when the presenter holds no co-owner settings.
        return activity.presenter.getCoownerSettings() == null;
    }

    public static void deleteResource(MultilevelFolderDetailsActivity activity, ResourceItem item) {
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(android.R.string.cancel), activity.getString(R.string.folder_delete),
                activity.getString(R.string.delete_resource), item.getTitle());
        // The listener receives the dialog as well as the video, so it can act on the choice and
        // deal with the dialog.
        dialog.setListener(new MultilevelFolderResourceConfirmListener(activity, dialog, item));
        dialog.show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * The change of a video that the folder's presenter holds: hidden from the students, or shown
     * again.
     */
    public static void editResource(MultilevelFolderDetailsActivity activity, ResourceItem item) {
        // An isHidden of 0 means the video is shown now, so the dialog offers to hide it; any
        // other value offers to show it. The listener receives this current state.
        boolean visible = item.getIsHidden() == 0;
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(android.R.string.cancel), activity.getString(android.R.string.ok),
                activity.getString(visible ? R.string.hide_resource : R.string.show_resource), item.getTitle());
        dialog.setListener(new MultilevelFolderVisibilityListener(activity, dialog, item, visible));
        dialog.show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multilevel_folder);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Type 1 gets the publish menu for folders and other types get the hide menu; the
        // confirmation wording in onFolderOption follows the same test.
        folderAdapter = new StudyMaterialAdapter(this, getType(this) == 1 ? R.menu.menu_folder_publish : R.menu.menu_folder_hide, this);
        rv_folders.setLayoutManager(new LinearLayoutManager(this));
        rv_folders.setAdapter(folderAdapter);
        attachmentAdapter = new AttachmentDetailsAdapter(this, false, this);
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));
        rv_attachments.setAdapter(attachmentAdapter);
        resourceAdapter = new VideoResourceAdapter(this);
        resourceAdapter.setListener(new MultilevelFolderVideoListener(this));
        rv_resources.setLayoutManager(new LinearLayoutManager(this));
        rv_resources.setAdapter(resourceAdapter);
        search_view.setOnQueryTextListener(new MultilevelFolderSearchListener(this));
        // At the root no attachment can be added, so files only go into a real folder.
        tv_add_attachment.setVisibility(getFolderId(this) == 0 ? View.GONE : View.VISIBLE);
        receiver = new MultilevelFolderRefreshReceiver(this);
        // Registered before the first load, so any refresh broadcast from then on reaches this
        // screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(StudyMaterialFragment.ACTION_REFRESH));
        refreshData(this);
    }

    @Override
    protected void onDestroy() {
        // The receiver goes first, so no refresh reaches a screen being torn down. The progress
        // dialog is dismissed before the window is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        hideProgressDialog();
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showFolder(MultilevelFolderResponse.MultilevelFolder folder) {
        // With no folder in the answer, the title falls back to the folders heading.
        tv_folder_name.setText(folder.getFolder() == null ? getString(R.string.resource_folders) : folder.getFolder().getName());
        folderAdapter.setFolders(folder.getFolders());
        attachmentAdapter.setAttachments(folder.getAttachments());
        resourceAdapter.setItems(folder.getResources());
    }

    /**
     * Every screen that shows folders loads them again, this one too.
     */
    @Override
    public void onFolderChanged(String message) {
        showToast(message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StudyMaterialFragment.ACTION_REFRESH));
    }

    @Override
    public void onFolderClicked(FolderModel folder) {
        // Each subfolder opens its own screen on top with this screen's type, so the back stack
        // follows the path down the tree.
        startActivity(new Intent(this, MultilevelFolderDetailsActivity.class)
                .putExtra(PARAM_ID, folder.getId())
                .putExtra(PARAM_TYPE, getType(this)));
    }

    @Override
    public void onFolderOption(FolderModel folder, int optionId) {
        // Rename asks for a name with the current one filled in. Every other option id gets the
        // visibility confirmation.
        if (optionId == R.id.action_rename) {
            askFolderName(getString(R.string.rename_folder), folder.getName(), name -> presenter.updateFolderName(String.valueOf(folder.getId()), name));
        } else {
            confirmDialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(android.R.string.ok),
                    getType(this) == 1 ? getString(R.string.make_visible) : getString(R.string.hide_folder), folder.getName());
            // Stored in the field so getConfirmDialog can give listeners this dialog.
            confirmDialog.setListener(new MultilevelFolderConfirmListener(this, folder));
            confirmDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
        }
    }

    public void onAddFolderClicked() {
        // The new folder goes to the presenter together with the presenter's batch.
        askFolderName(getString(R.string.add_folder), "", name -> presenter.addFolder(name, presenter.getBatch()));
    }

    private interface NameListener {
        void onName(String name);
    }

    /**
     * Shows one name dialog for both add and rename. Cancel only resets it; add passes the text,
     * as typed, to nameListener and then resets.
     */
    private void askFolderName(String title, String name, NameListener nameListener) {
        SourcePresenter dialog = SourcePresenter.newInstance(title, getString(R.string.folder_name), getString(android.R.string.cancel), getString(R.string.save_folder));
        dialog.setListener(new AddStudyMaterialListener() {
            @Override
            public void onCancel(String text) {
                dialog.reset();
            }

            @Override
            public void onAdd(String text) {
                nameListener.onName(text);
                dialog.reset();
            }
        });
        // Prefilled: empty when adding, the current name when renaming.
        dialog.setInputText(name);
        dialog.show(getSupportFragmentManager(), SourcePresenter.TAG);
    }

    @Override
    public void onDeleteAttachment(Attachment attachment) {
        // The message names the file being deleted.
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(R.string.folder_delete),
                getString(R.string.delete_attachment_title), getString(R.string.delete_attachment_message, attachment.getFileName()));
        dialog.setListener(new MultilevelFolderAttachmentConfirmListener(this, dialog, attachment));
        dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    public void onSearchClicked() {
        search_view.setVisibility(View.VISIBLE);
        // Opens the search view straight into text entry instead of leaving it as an icon.
        search_view.setIconified(false);
    }

    public void onAddAttachmentClicked() {
        // Any openable file type may be picked.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK_FILE);
    }

    /**
     * Step 1 of 2: the picked file goes to the upload service; MultilevelFolderUploadListener then
     * adds it to the folder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel, or a missing file uri ends here silently.
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file;
        try {
            // A file that cannot be read shows an error and never opens the progress dialog.
            file = FileUtils.getFile(this, data.getData());
        } catch (IOException e) {
            showErrorMessage(getString(R.string.file_not_read));
            return;
        }
        // The dialog is up before the upload starts; hideProgressDialog closes it later.
        showProgressDialog(getString(R.string.upload_step_one), getString(R.string.uploading_attachment));
        FileUploader uploader = new FileUploader(file, AppConstants.UPLOAD_PRESET);
        uploader.setCallback(new MultilevelFolderUploadListener(this));
        uploader.upload();
    }

    public void showProgressDialog(String title, String message) {
        // Created lazily and not cancelable, so the user cannot dismiss it while an upload runs.
        // Later calls only change its text and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog was ever made or it is already closed, which is why
        // onDestroy can always call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorMessage(String message) {
        // Errors go through the base screen's onError.
        onError(message);
    }
}
