package co.valmera.app.ui.tutor.createbatch.selectitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;

import app.deeplink2.AppConstants;
import app.payment.dialog.SourcePresenter;
import app.ui.batch.selectitem.mvp.AddItemView;
import app.ui.batch.selectitem.mvp.SelectActivityDoneListener;
import app.ui.batch.selectitem.mvp.SelectItemListener;
import app.ui.batch.selectitem.mvp.SelectItemPresenterContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picks the course (or subject) of a new batch among the tutor's, or adds a new one; returns the
 * picked item (PARAM_SELECTED_ITEM).
 */
public class SelectActivity extends BaseActivity implements AddItemView {

    public static final String PARAM_ITEM_TYPE = "param_item_type";
    public static final String PARAM_PARENT_ID = "param_parent_id";
    public static final String PARAM_ITEMS = "param_items";
    public static final String PARAM_SELECTED_ITEM = "param_selected_item";

    @Inject
    public SelectItemPresenterContract<AddItemView> presenter;

    private AppConstants.ItemType itemType;
    private int parentId;
    private SelectSingleItemFragment itemsFragment;
    private SourcePresenter addItemDialog;

    /**
     * Picks among items of the type, under the category (courses) or course (subjects) parentId.
     */
    public static Intent getIntent(Context context, AppConstants.ItemType itemType, int parentId, ArrayList<NameId> items) {
        return new Intent(context, SelectActivity.class)
                .putExtra(PARAM_ITEM_TYPE, itemType)
                .putExtra(PARAM_PARENT_ID, parentId)
                .putParcelableArrayListExtra(PARAM_ITEMS, items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        itemType = (AppConstants.ItemType) getIntent().getSerializableExtra(PARAM_ITEM_TYPE);
        parentId = getIntent().getIntExtra(PARAM_PARENT_ID, 0);
        boolean course = itemType == AppConstants.ItemType.Course;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(course ? R.string.select_course : R.string.select_subject);
        ArrayList<Parcelable> items = getIntent().getParcelableArrayListExtra(PARAM_ITEMS);
        itemsFragment = SelectSingleItemFragment.newInstance(items);
        itemsFragment.setDoneListener(new SelectActivityDoneListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, itemsFragment).commitNow();
        String title = getString(course ? R.string.add_course : R.string.add_subject);
        addItemDialog = SourcePresenter.newInstance(title, title, getString(R.string.cancel), getString(R.string.add));
        addItemDialog.setListener(new SelectItemListener(this));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            addItemDialog.show(getSupportFragmentManager(), SourcePresenter.TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCourseAdded() {
        showToast(getString(R.string.course_added));
    }

    @Override
    public void onSubjectAdded() {
        showToast(getString(R.string.subject_added));
    }

    /**
     * The item the backend made is listed and picked.
     */
    @Override
    public void showAddedItem(NameId addedItem) {
        itemsFragment.adapter.addItem(addedItem);
    }

    public static SelectSingleItemAdapter getItemsAdapter(SelectActivity activity) {
        return activity.itemsFragment.adapter;
    }

    public static void finishWithSelection(SelectActivity activity, Selectable item) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PARAM_SELECTED_ITEM, (NameId) item));
        activity.finish();
    }

    public static SourcePresenter getAddItemDialog(SelectActivity activity) {
        return activity.addItemDialog;
    }

    public static AppConstants.ItemType getItemType(SelectActivity activity) {
        return activity.itemType;
    }

    public static int getParentId(SelectActivity activity) {
        return activity.parentId;
    }
}
