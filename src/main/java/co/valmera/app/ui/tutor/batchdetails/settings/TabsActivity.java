/*
 * Lets a tutor reorder a batch's tabs by dragging and save the result. onCreate asks the presenter
 * for the current order by the batch code extra, and the presenter answers through showTabsOrder,
 * which sorts the tabs by their stored order, builds the adapter and attaches drag handling. The
 * save button turns the adapter's current list into a JSON body for the presenter, and onTabsSaved
 * closes the screen. The adapter stays null until the first showTabsOrder, so tapping save before
 * then does nothing.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.ui.base.BaseActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;

import javax.inject.Inject;

import soldanix.SoldaNixAdapter;
import soldanix.TabsPresenter;
import soldanix.TabsView;

/**
 * The order of a batch's tabs (dragged into place; the first stays first) and which of them it
 * shows; saving comes back as RESULT_OK.
 */
public class TabsActivity extends BaseActivity implements TabsView {

    private static final String PARAM_BATCH_CODE = "param_batch_code";
    private static final String PARAM_BATCH_TYPE = "param_batch_type";

    @Inject
    public TabsPresenter<TabsView> presenter;

    public SoldaNixAdapter adapter;
    public RecyclerView rv_tabs;
    public ItemTouchHelper.Callback dragCallback;

    /**
     * batchType: "ONLINE" or "OFFLINE" (classroom).
     */
    public static Intent getIntent(Context context, String batchCode, String batchType) {
        return new Intent(context, TabsActivity.class).putExtra(PARAM_BATCH_CODE, batchCode).putExtra(PARAM_BATCH_TYPE, batchType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_tabs);
        // Injection must run after setContentView and before attachView, since presenter is null
        // until inject fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.tab_order);
        rv_tabs = findViewById(R.id.rv_tabs);
        rv_tabs.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_save_tabs).setOnClickListener(view -> saveTabs());
        // The list gets an adapter only when showTabsOrder is called back with the result.
        presenter.fetchTabsOrder(getIntent().getStringExtra(PARAM_BATCH_CODE));
    }

    @Override
    protected void onDestroy() {
        // Paired with the attachView in onCreate, and done before the activity itself is torn
        // down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showTabsOrder(SoldaNixOrderSettings soldaNixOrderSettings) {
        ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel> tabs = soldaNixOrderSettings.getSoldaNixBaseModel().getTabs();
        // Sorted in place by getOrder, so list positions start as the saved order; for example
        // tabs with orders 3, 1, 2 end up at positions 0, 1, 2 as orders 1, 2, 3.
        tabs.sort(Comparator.comparing(SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel::getOrder));
        adapter = new SoldaNixAdapter(this, tabs);
        adapter.setBatchType(getIntent().getStringExtra(PARAM_BATCH_TYPE));
        rv_tabs.setAdapter(adapter);
        // Only up and down drags are allowed; the swipe directions of 0 turn swiping off, which is
        // why onSwiped is left empty.
        dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Row 0 gets no movement flags, so the first tab can never be picked up.
                return viewHolder.getAdapterPosition() == 0 ? 0 : super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Refuses any drop onto position 0 before asking the adapter, so no other tab can
                // take the first place either; the && keeps onItemMove from running in that case.
                return to.getAdapterPosition() > 0 && adapter.onItemMove(from, to);
            }

            /**
             * A dropped row shows whether it can move, and the rows' switches write to the tabs
             * now in their places.
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                adapter.updateTabIcons(viewHolder, viewHolder.getAdapterPosition());
                // A full redraw after the drop, so every row rebinds to the tab now at its
                // position.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        new ItemTouchHelper(dragCallback).attachToRecyclerView(rv_tabs);
    }

    /**
     * Each tab goes with its place in the list and whether it is shown.
     */
    private void saveTabs() {
        if (adapter == null) {
            return;
        }
        JsonArray tabs = new JsonArray();
        for (int i = 0; i < adapter.getTabs().size(); i++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("key", adapter.getTabs().get(i).getKey());
            tab.addProperty("isActive", adapter.getTabs().get(i).getIsActive());
            // Orders are written 1-based from current positions, so three tabs always save as 1,
            // 2, 3 whatever orders they were loaded with.
            tab.addProperty("order", i + 1);
            tabs.add(tab);
        }
        JsonObject body = new JsonObject();
        body.add("tabs", tabs);
        // The body looks like {"tabs":[{"key":…,"isActive":…,"order":1},…]}, sent with the batch
        // code from the intent.
        presenter.saveTabsOrder(body, getIntent().getStringExtra(PARAM_BATCH_CODE));
    }

    @Override
    public void onTabsSaved() {
        showToast(getString(R.string.tabs_saved));
        setResult(RESULT_OK);
        finish();
    }
}
