/*
 * Lists every batch or course of one kind, chosen by "PARAM_RECIPIENT_TYPE", so the user can tick
 * them. Chosen recipients sit in a map keyed by value. The map is seeded from the passed list,
 * then matched against the loaded ones so the rows and the map share objects. Listener classes act
 * on the public fields and methods, and each filter change rebuilds the adapter. Going back sets
 * no result, and the caller then keeps its old selection.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.data.model.notifications.RecipientModel;
import co.valmera.app.ui.base.BaseActivity;

import app.notifications.recipients.details.RecipientDetailsPresenter;
import app.notifications.recipients.details.RecipientDetailsView;
import app.notifications.recipients.details.RecipientFilterClickListener;
import app.notifications.recipients.details.RecipientSelectionListener;
import app.notifications.recipients.details.SearchCloseListener;
import app.notifications.recipients.details.SearchHideClickListener;
import app.notifications.recipients.details.SearchOpenClickListener;
import app.notifications.recipients.details.SearchQueryListener;
import app.notifications.recipients.details.SelectAllToggleListener;
import app.ui.notifications.recipients.RecipientAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * All the batches ("batch") or courses ("course") a notification can go to: searched, filtered to
 * those chosen, all chosen at once. The choice goes back as "param_recipients".
 */
public class RecipientDetailsActivity extends BaseActivity implements RecipientDetailsView {

    public RecipientDetailsPresenter<RecipientDetailsView> presenter;
    public RecipientAdapter adapter;
    /**
     * Insertion order is kept, and this is also the order Done returns.
     */
    public final HashMap<String, RecipientModel> selectedRecipients = new LinkedHashMap<>();
    /**
     * After showRecipients, every loaded recipient is in exactly one of the two maps.
     */
    public final HashMap<String, RecipientModel> unselectedRecipients = new HashMap<>();
    /**
     * 1 while every recipient is chosen, else 0.
     */
    public int selectionMode;

    /**
     * Empty until the presenter answers, so no rows show before then.
     */
    private ArrayList<RecipientModel> recipients = new ArrayList<>();
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_details);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Any type other than "course" is headed and loaded as batches.
        String type = getIntent().getStringExtra("PARAM_RECIPIENT_TYPE");
        ArrayList<RecipientModel> chosen = getIntent().getParcelableArrayListExtra("param_recipients");
        if (chosen != null) {
            for (RecipientModel recipient : chosen) {
                selectedRecipients.put(recipient.getValue(), recipient);
            }
        }
        ((TextView) findViewById(R.id.tv_heading)).setText("course".equals(type) ? R.string.all_courses : R.string.all_batches);
        ((RecyclerView) findViewById(R.id.rv_recipients)).setLayoutManager(new LinearLayoutManager(this));
        // The search view's listeners and the separate search label share the job of opening and
        // closing search.
        searchView = findViewById(R.id.sv_recipients);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchClickListener(new SearchHideClickListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(this));
        findViewById(R.id.tv_search).setOnClickListener(new SearchOpenClickListener(this));
        findViewById(R.id.cb_select_all).setOnClickListener(new SelectAllToggleListener(this));
        findViewById(R.id.tv_filter_all).setOnClickListener(new RecipientFilterClickListener(this, "all"));
        findViewById(R.id.tv_filter_selected).setOnClickListener(new RecipientFilterClickListener(this, "selected"));
        findViewById(R.id.b_done).setOnClickListener(view -> onDoneClicked());
        findViewById(R.id.tv_back).setOnClickListener(view -> finish());
        // The type is handed back to showRecipients along with the loaded lists.
        presenter.loadRecipients(type);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showRecipients(NotificationRecipientsModel notificationRecipientsModel, String recipientType) {
        NotificationRecipientsModel.NotificationRecipients lists = notificationRecipientsModel.getData();
        // As in onCreate, anything but "course" picks the batches.
        recipients = "course".equals(recipientType) ? lists.getCourses() : lists.getBatches();
        for (RecipientModel recipient : recipients) {
            // A chosen entry is replaced by the loaded object under the same key. Chosen values
            // not in the loaded list stay chosen and are still returned.
            recipient.setSelected(selectedRecipients.containsKey(recipient.getValue()));
            (recipient.isSelected() ? selectedRecipients : unselectedRecipients).put(recipient.getValue(), recipient);
        }
        // The screen opens on the full list.
        filterRecipients("all");
    }

    /**
     * Shows every recipient ("all"), or only those chosen ("selected").
     */
    public void filterRecipients(String filterType) {
        // The "selected" view is a copy of the map's values taken now. Any other filter string
        // shows the loaded list itself.
        ArrayList<RecipientModel> shown = "selected".equals(filterType) ? new ArrayList<>(selectedRecipients.values()) : recipients;
        adapter = new RecipientAdapter(this, shown, new RecipientSelectionListener(this));
        // Not limited, so this screen lists every row.
        adapter.setLimited(false);
        ((RecyclerView) findViewById(R.id.rv_recipients)).setAdapter(adapter);
        // An empty list counts as not all selected, so the box stays unticked. For example,
        // "selected" with nothing chosen gives mode 0.
        selectionMode = !shown.isEmpty() && adapter.areAllSelected() ? 1 : 0;
        updateSelectAll(selectionMode == 1);
        refreshList();
    }

    public void updateSelectAll(boolean allSelected) {
        ((CheckBox) findViewById(R.id.cb_select_all)).setChecked(allSelected);
    }

    /**
     * The list redrawn, with how many are chosen.
     */
    public void refreshList() {
        // Redraws every row, for changes that touch many rows at once, such as a filter or
        // select-all.
        adapter.notifyDataSetChanged();
        showSelectedCount();
    }

    /**
     * How many are chosen (a tick redraws its own rows).
     */
    public void showSelectedCount() {
        ((TextView) findViewById(R.id.tv_selected_count)).setText(getString(R.string.selected_text, selectedRecipients.size()));
    }

    public void onSearchClicked() {
        // setIconified(false) expands the search field, and the text trigger is hidden while
        // search is open.
        searchView.setIconified(false);
        findViewById(R.id.tv_search).setVisibility(View.GONE);
    }

    private void onDoneClicked() {
        // A new list of the map's values, in the order they were added.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("param_recipients", new ArrayList<>(selectedRecipients.values())));
        finish();
    }
}
