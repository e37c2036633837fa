/*
 * Shows the batch or course options for filtering chat users in a checkable, searchable, paged
 * list, and keeps the user's picks in a map keyed by option id. onCreate reads the filter type
 * (default 1) and any earlier picks from the intent. It builds the adapter over the shared items
 * list, wires the list, search and done listeners (each given this activity), and asks the
 * presenter for the first page. The presenter answers through showFilters, which replaces or
 * extends items, while checkbox changes from the adapter arrive in onItemCheckedChanged. The
 * listener classes read this screen's private state only through the public getters.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.data.model.chatV2.filters.FiltersData;
import co.valmera.app.data.model.chatV2.filters.UserType;
import co.valmera.app.ui.base.BaseActivity;

import app.chat.listeners.DoneClickListener;
import app.chat.listeners.FilterBottomSheet;
import app.chat.listeners.HideSearchHintClickListener;
import app.chat.listeners.LoadMoreScrollListener;
import app.chat.listeners.SearchCloseListener;
import app.chat.listeners.SearchQueryListener;
import app.chat.recipient.ChatUsersView;
import app.chat.recipient.RecipientPresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All the batches (filter type 1) or courses (type 2) to filter the chat's users by, searched and
 * paged, with the ones already chosen ("SELECTED_IDS") checked; done returns the choice.
 */
public class ShowAllFiltersActivity extends BaseActivity implements ChatUsersView, FilterCheckboxAdapter.FilterItemListener {

    /**
     * Filled by the inject call in onCreate, which must come before attachView or the presenter
     * would be null.
     */
    public RecipientPresenter<ChatUsersView> presenter;
    /**
     * Views already found by id, so repeated lookups from the listeners skip findViewById.
     */
    private final HashMap<Integer, View> views = new HashMap<>();
    /**
     * The adapter is built over this same list, so showFilters changes it in place and then
     * notifies the adapter.
     */
    private final ArrayList<UserType> items = new ArrayList<>();
    private HashMap<Integer, UserType> selectedIds;
    private FilterCheckboxAdapter adapter;
    private int filterType;
    private String searchState;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_filters);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // With no extra the type is 1, which showFilters treats as batches; every other value is
        // read as courses.
        filterType = getIntent().getIntExtra(FilterBottomSheet.EXTRA_FILTER_TYPE, 1);
        HashMap<Integer, UserType> selected = (HashMap<Integer, UserType>) getIntent().getSerializableExtra(FilterBottomSheet.EXTRA_SELECTED_IDS);
        // Falls back to an empty map when the caller sent none, so the later put and remove calls
        // always have a map to work on.
        selectedIds = selected != null ? selected : new HashMap<>();
        adapter = new FilterCheckboxAdapter(this, items, filterType, true, this);
        adapter.setSelectedItems(selectedIds);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_filters);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new LoadMoreScrollListener(this));
        SearchView searchView = (SearchView) findCachedViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnSearchClickListener(new HideSearchHintClickListener(this));
        findCachedViewById(R.id.btn_done).setOnClickListener(new DoneClickListener(this));
        // Requests the first page for this filter type as a string; later pages come through the
        // scroll listener.
        presenter.searchRecipients(true, String.valueOf(filterType), null);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public View findCachedViewById(int id) {
        View view = views.get(id);
        // A missing id is stored as null, which reads back as absent, so that id is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public RecipientPresenter<ChatUsersView> getPresenter() {
        return presenter;
    }

    public Integer getFilterType() {
        return filterType;
    }

    /**
     * The last search made here, or null before any.
     */
    public String getSearchState() {
        return searchState;
    }

    public HashMap<Integer, UserType> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onItemCheckedChanged(int position, int type, boolean isChecked) {
        // Entries are keyed by the option's id, so checking an id that is already present replaces
        // its entry, and unchecking removes it by id whatever position it came from.
        if (isChecked) {
            selectedIds.put(items.get(position).getId(), items.get(position));
        } else {
            selectedIds.remove(items.get(position).getId());
        }
    }

    @Override
    public void showFilters(boolean append, FiltersData data) {
        // The query is recorded only when a result replaces the list. A fresh search for "phy"
        // sets searchState to "phy", and the load-more pages after it leave it unchanged.
        if (!append) {
            searchState = ((SearchView) findCachedViewById(R.id.search_view)).getQuery().toString();
            items.clear();
        }
        // A type of 1 appends the batches list, and any other type appends the courses list from
        // the same response.
        items.addAll(filterType == 1 ? data.getData().getBatchData().getBatchesList() : data.getData().getCourseData().getCoursesList());
        adapter.notifyDataSetChanged();
    }

    /**
     * This screen shows filters only, so the user and group callbacks of the view interface do
     * nothing here.
     */
    @Override
    public void showUsers(boolean append, ArrayList<ChatUser> users, int totalCount) {
    }

    @Override
    public void onGroupCreated() {
    }
}
