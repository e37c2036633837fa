/*
 * One form both creates a folder and edits one; folderId -1, meaning no PARAM_FOLDER_ID was
 * passed, selects create mode. All tags come from the presenter. In edit mode, the folder's tags
 * passed in the intent are marked selected among them. The presenter holds the current selection;
 * SelectTagsActivity edits it, and its result replaces it. Save calls add or edit depending on the
 * mode, and every success callback takes the same exit: a toast, a refresh broadcast to the list,
 * RESULT_OK, then finish.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import app.newfolder.mvp.NewFolderMvpView;
import app.newfolder.mvp.NewFolderPresenterContract;

import java.util.ArrayList;

/**
 * A new study-material folder, or the name and tags of the folder PARAM_FOLDER_ID; its files are
 * added on the folder's own screen.
 */
public class NewFolderActivity extends BaseActivity implements NewFolderMvpView {

    /**
     * Intent extra keys; the name and tags are read only in edit mode.
     */
    public static final String PARAM_FOLDER_ID = "PARAM_FOLDER_ID";
    public static final String PARAM_FOLDER_NAME = "PARAM_FOLDER_NAME";
    public static final String PARAM_FOLDER_TAGS = "PARAM_FOLDER_TAGS";
    /**
     * Request code for SelectTagsActivity's result.
     */
    private static final int REQUEST_SELECT_TAGS = 4102;

    public NewFolderPresenterContract<NewFolderMvpView> presenter;

    public TextView tv_title;
    public EditText et_folder_name;
    public TextView tv_select_category;
    public TextView tv_add_attachments;

    private int folderId;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_folder);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // -1 when no id was passed, which means create mode.
        folderId = getIntent().getIntExtra(PARAM_FOLDER_ID, -1);
        // Starts with an empty selection so that getSelectedTags already has a list before
        // fetchTags answers.
        presenter.setSelectedTags(new ArrayList<>());
        if (folderId != -1) {
            tv_title.setText(R.string.edit_folder);
            et_folder_name.setText(getIntent().getStringExtra(PARAM_FOLDER_NAME));
        }
        // The add-files button appears only when editing, because FolderDetailActivity needs an
        // existing folder id.
        tv_add_attachments.setVisibility(folderId != -1 ? View.VISIBLE : View.GONE);
        presenter.fetchTags();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * All the tags; those of the folder edited are selected.
     */
    @Override
    public void showTags(ArrayList<NameId> tags) {
        // Null when creating, and then every tag keeps whatever selection it arrived with.
        ArrayList<NameId> folderTags = getIntent().getParcelableArrayListExtra(PARAM_FOLDER_TAGS);
        if (folderTags != null) {
            for (NameId tag : tags) {
                for (NameId folderTag : folderTags) {
                    // Matching is by id, and the || keeps a tag selected once any folder tag
                    // matched. For example, tags 1, 2, 3 with folder tags 2 and 5 leave only 2
                    // selected; without the || the later comparison with 5 would clear it.
                    tag.setIsSelected(tag.isSelected() || tag.getId() == folderTag.getId());
                }
            }
        }
        showSelectedTags(tags);
    }

    /**
     * The selection is stored in the presenter first, then the label is drawn from it; it falls
     * back to the select_tags prompt when no names come back.
     */
    private void showSelectedTags(ArrayList<NameId> tags) {
        presenter.setSelectedTags(tags);
        String names = presenter.getSelectedTagNames();
        tv_select_category.setText(TextUtils.isEmpty(names) ? getString(R.string.select_tags) : names);
    }

    public void onSelectCategoryClicked() {
        // The current selection is sent along so the picker opens with it.
        startActivityForResult(new Intent(this, SelectTagsActivity.class)
                .putParcelableArrayListExtra(SelectTagsActivity.PARAM_TAGS, presenter.getSelectedTags()), REQUEST_SELECT_TAGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the current selection as it was.
        if (requestCode == REQUEST_SELECT_TAGS && resultCode == RESULT_OK && data != null) {
            showSelectedTags(data.getParcelableArrayListExtra(SelectTagsActivity.PARAM_TAGS));
        }
    }

    public void onAddAttachmentsClicked() {
        // Only reachable in edit mode, since the button is hidden otherwise, so folderId is never
        // -1 here.
        startActivity(new Intent(this, FolderDetailActivity.class).putExtra(FolderDetailActivity.PARAM_FOLDER_ID, folderId));
    }

    public void onSaveClicked() {
        hideKeyboard();
        // Surrounding whitespace is trimmed, so "  Notes " becomes "Notes".
        String name = et_folder_name.getText().toString().trim();
        if (folderId == -1) {
            presenter.addFreeVideosFolder(name, presenter.getSelectedTags(), -1);
        } else {
            presenter.editFolder(folderId, name, presenter.getSelectedTags());
        }
    }

    /**
     * Shared success path: the broadcast makes the folder list reload, and RESULT_OK tells the
     * caller a save happened.
     */
    private void onSaved(int messageRes) {
        showToast(getString(messageRes));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(StudyMaterialFragment.ACTION_REFRESH));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * All edit callbacks end the same way; their name and tags arguments are not used here.
     */
    @Override
    public void onFolderEdited(String name, ArrayList<NameId> tags) {
        onSaved(R.string.folder_saved);
    }

    @Override
    public void onFreeVideosFolderEdited(String name, ArrayList<NameId> tags) {
        onSaved(R.string.folder_saved);
    }

    @Override
    public void onBatchVideosFolderEdited(String name, ArrayList<NameId> tags) {
        onSaved(R.string.folder_saved);
    }

    /**
     * Both add callbacks differ from the edit ones only in the toast message.
     */
    @Override
    public void onFreeVideosFolderAdded(String name, ArrayList<NameId> tags, int parentFolderId) {
        onSaved(R.string.folder_added);
    }

    @Override
    public void onBatchVideosFolderAdded(String name, ArrayList<NameId> tags) {
        onSaved(R.string.folder_added);
    }
}
