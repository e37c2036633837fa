/*
 * Shows the tags from the PARAM_TAGS extra as a multi-select list, lets the user create new tags
 * in a dialog, and returns the whole list under the same key. selectedTags starts as the tags that
 * arrive already selected, and it is exposed, like the tag dialog, through static accessors. The
 * adapter works on its own copy of the list, so every addition goes to both lists. Presenter
 * attach and detach bracket the activity's life.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

import app.freeresources.tags.AddTagMvpPresenter;
import app.freeresources.tags.AddTagMvpView;
import app.freeresources.tags.TagCreateListener;
import app.freeresources.tags.TagSelectionListener;
import app.payment.dialog.SourcePresenter;

import java.util.ArrayList;

/**
 * Picks the tags of a folder from PARAM_TAGS, and makes new ones; hands back all the tags, the
 * picked ones selected.
 */
public class SelectTagsActivity extends BaseActivity implements AddTagMvpView {

    public static final String PARAM_TAGS = "PARAM_TAGS";

    /**
     * Injected in onCreate; null until then.
     */
    public AddTagMvpPresenter<AddTagMvpView> presenter;

    public RecyclerView rv_tags;

    public SelectMultiItemAdapter adapter;
    private ArrayList<NameId> tags;
    /**
     * The same list object for the whole life of the activity; getSelectedTags hands out this list
     * itself, not a copy.
     */
    private final ArrayList<Selectable> selectedTags = new ArrayList<>();
    private SourcePresenter createTagDialog;
    private Unbinder unbinder;

    /**
     * The dialog a new tag's name is typed in.
     */
    public static SourcePresenter getSearchHelper(SelectTagsActivity activity) {
        return activity.createTagDialog;
    }

    public static ArrayList<Selectable> getSelectedTags(SelectTagsActivity activity) {
        return activity.selectedTags;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tags);
        unbinder = ButterKnife.bind(this);
        // Injection comes before attachView, which needs presenter set; binding needs the content
        // view to be set first.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The extra must be present, because the loop below reads it without a null check.
        tags = getIntent().getParcelableArrayListExtra(PARAM_TAGS);
        for (NameId tag : tags) {
            if (tag.isSelected()) {
                selectedTags.add(tag);
            }
        }
        // A copy, so onTagAdded must add a new tag to tags and to the adapter's items separately.
        adapter = new SelectMultiItemAdapter(this, new ArrayList<>(tags));
        adapter.setSelectionListener(new TagSelectionListener(this));
        rv_tags.setLayoutManager(new LinearLayoutManager(this));
        rv_tags.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onCreateTagClicked() {
        createTagDialog = SourcePresenter.newInstance(getString(R.string.create_tag), getString(R.string.tag_name),
                getString(android.R.string.cancel), getString(R.string.create_tag_action));
        createTagDialog.setListener(new TagCreateListener(this));
        createTagDialog.show(getSupportFragmentManager(), SourcePresenter.TAG);
    }

    /**
     * The new tag is picked too.
     */
    @Override
    public void onTagAdded(NameId nameId) {
        tags.add(nameId);
        SelectMultiItemAdapter.getItems(adapter).add(nameId);
        // The tag is in both lists before it is toggled in the adapter.
        adapter.toggleItem(nameId);
    }

    @Override
    public void showRetry() {
        adapter.notifyDataSetChanged();
    }

    public void onDoneClicked() {
        // The full list, including created tags, goes back under the key it came in on.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PARAM_TAGS, tags));
        finish();
    }
}
