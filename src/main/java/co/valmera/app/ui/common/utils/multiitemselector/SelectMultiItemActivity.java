package co.valmera.app.ui.common.utils.multiitemselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;

import app.ui.selector.multi.MultiItemSelectionListener;

import java.util.ArrayList;

/**
 * Picks any number of items: those it is given, or the students of a batch. Its menu picks them
 * all; Done returns the picked ones (PARAM_SELECTED_ITEMS).
 */
public class SelectMultiItemActivity extends BaseActivity implements SelectMultiItemFragment.OnItemsSelectedListener {

    public static final String PARAM_TITLE = "param_title";
    public static final String PARAM_ITEMS = "param_items";
    public static final String PARAM_BATCH_CODE = "param_batch_code";
    public static final String PARAM_SELECTED_ITEMS = "param_selected_items";

    private final ArrayList<Selectable> selectedItems = new ArrayList<>();
    private boolean doneEnabled;
    public SelectMultiItemFragment fragment;

    /**
     * Picks among the students of the batch with batchCode.
     */
    public static Intent getStudentsIntent(Context context, String title, String batchCode) {
        return new Intent(context, SelectMultiItemActivity.class).putExtra(PARAM_TITLE, title).putExtra(PARAM_BATCH_CODE, batchCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra(PARAM_TITLE));
        String batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        ArrayList<Parcelable> items = getIntent().getParcelableArrayListExtra(PARAM_ITEMS);
        fragment = batchCode != null ? SelectStudentsFragment.newInstance(batchCode) : SelectMultiItemFragment.newInstance(items);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_multi, menu);
        menu.findItem(R.id.action_select_all).setChecked(doneEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_select_all && fragment.adapter != null) {
            fragment.adapter.selectAll();
            doneEnabled = true;
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public SelectMultiItemAdapter.SelectionListener getSelectionListener() {
        return new MultiItemSelectionListener(this);
    }

    @Override
    public void onItemsSelected(ArrayList<Selectable> items) {
        ArrayList<Parcelable> selected = new ArrayList<>();
        for (Selectable item : items) {
            selected.add((Parcelable) item);
        }
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PARAM_SELECTED_ITEMS, selected));
        finish();
    }

    public static ArrayList<Selectable> getSelectedItems(SelectMultiItemActivity activity) {
        return activity.selectedItems;
    }

    public static void setDoneEnabled(SelectMultiItemActivity activity, boolean doneEnabled) {
        activity.doneEnabled = doneEnabled;
    }
}
