/*
 * Lists study-material folders page by page from StudyMaterialMvpPresenter, using the tags
 * argument, the search text and the sort order. refreshFolders is the single path to loading. With
 * reset it restarts paging and empties the adapter, and either way it asks for the next page with
 * the current tags, query and sort. Results arrive in onFoldersLoaded and are appended. Scrolling
 * to the end, a deletion and a new sort all call it. searchQuery, the timer and the handler are
 * reachable from outside through static accessors.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.freeresources.GetFoldersModel;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;

import app.base.BaseFragment;
import app.freeresources.studymaterial.FolderDeleteConfirmListener;
import app.freeresources.studymaterial.SearchQueryListener;
import app.freeresources.studymaterial.StudyMaterialMvpPresenter;
import app.freeresources.studymaterial.StudyMaterialMvpView;
import app.freeresources.studymaterial.StudyMaterialReceiver;
import app.payment.dialog.ConfirmDialog;

import java.util.Timer;

/**
 * The study-material folders filed under the tags given (all folders for none), a page at a time:
 * search them, sort them by name or date, open, edit or delete one, add one. Reloads when a
 * folder is saved elsewhere (ACTION_REFRESH).
 */
public class StudyMaterialFragment extends BaseFragment implements StudyMaterialMvpView, StudyMaterialAdapter.FolderListener {

    /**
     * Local-broadcast action that StudyMaterialReceiver is registered for while this fragment's
     * view exists.
     */
    public static final String ACTION_REFRESH = "co.valmera.app.STUDY_MATERIAL_CHANGED";
    private static final String PARAM_TAGS = "PARAM_TAGS";

    public StudyMaterialMvpPresenter<StudyMaterialMvpView> presenter;

    public SearchView search_view;
    public RecyclerView rv_folders;
    public TextView tv_empty;
    public TextView tv_sort;

    public StudyMaterialAdapter adapter;
    private String tags;
    private String searchQuery;
    /**
     * Sent with every load and used by the adapter's local sort; stays "date" until a sort item is
     * chosen.
     */
    private String sortBy = "date";
    /**
     * Replaceable through setSearchTimer; onDestroyView cancels whichever timer is current at that
     * time.
     */
    private Timer searchTimer = new Timer();
    private final Handler searchHandler = new Handler();
    private StudyMaterialReceiver receiver;

    public static StudyMaterialFragment newInstance(String tags) {
        Bundle args = new Bundle();
        args.putString(PARAM_TAGS, tags);
        StudyMaterialFragment fragment = new StudyMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void setSearchQuery(StudyMaterialFragment fragment, String query) {
        fragment.searchQuery = query;
    }

    /**
     * Loads the next page, or the first again when reset.
     */
    public static void refreshFolders(StudyMaterialFragment fragment, boolean reset) {
        // Resetting both the presenter's page and the adapter keeps page one of a new query from
        // being appended to the old rows.
        if (reset) {
            fragment.presenter.resetPage();
            fragment.adapter.clear();
        }
        fragment.presenter.loadFolders(fragment.tags, fragment.searchQuery, fragment.sortBy);
    }

    public static Timer getSearchTimer(StudyMaterialFragment fragment) {
        return fragment.searchTimer;
    }

    public static void setSearchTimer(StudyMaterialFragment fragment, Timer timer) {
        fragment.searchTimer = timer;
    }

    public static Handler getSearchHandler(StudyMaterialFragment fragment) {
        return fragment.searchHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_material, container, false);
    }

    @Override
    public void initViews(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        // Read once; every load sends this same value.
        tags = requireArguments().getString(PARAM_TAGS);
        adapter = new StudyMaterialAdapter(requireContext(), R.menu.menu_folder_options, this);
        rv_folders.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_folders.setAdapter(adapter);
        rv_folders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only at the bottom, when the list cannot scroll further down, and
                // only while the presenter reports more pages and no request in flight. The last
                // check stops repeated scroll events from asking for the same page twice.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMorePages() && !presenter.isLoading()) {
                    refreshFolders(StudyMaterialFragment.this, false);
                }
            }
        });
        search_view.setOnQueryTextListener(new SearchQueryListener(this));
        receiver = new StudyMaterialReceiver(this);
        // Registered here and unregistered in onDestroyView, so the pair follows the view's life.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter(ACTION_REFRESH));
        // The first load uses reset, so it starts from page one on an empty adapter.
        refreshFolders(this, true);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops any pending timer task from running after the view is gone.
        searchTimer.cancel();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onFoldersLoaded(GetFoldersModel.FoldersData foldersData) {
        adapter.addFolders(foldersData.getFoldersList(), sortBy);
        // The count covers the filtered rows only, so the empty text also appears when a search
        // hides every loaded folder.
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFolderDeleted() {
        showToast(getString(R.string.folder_deleted));
        // Reloads from page one so the deleted folder disappears and paging restarts.
        refreshFolders(this, true);
    }

    @Override
    public void onFolderClicked(FolderModel folder) {
        startActivity(new Intent(requireContext(), FolderDetailActivity.class).putExtra(FolderDetailActivity.PARAM_FOLDER_ID, folder.getId()));
    }

    @Override
    public void onFolderOption(FolderModel folder, int optionId) {
        // The edit screen gets the folder's id, name and tags; option ids other than edit and
        // delete are ignored.
        if (optionId == R.id.action_edit) {
            startActivity(new Intent(requireContext(), NewFolderActivity.class)
                    .putExtra(NewFolderActivity.PARAM_FOLDER_ID, folder.getId())
                    .putExtra(NewFolderActivity.PARAM_FOLDER_NAME, folder.getName())
                    .putParcelableArrayListExtra(NewFolderActivity.PARAM_FOLDER_TAGS, folder.getTags()));
        } else if (optionId == R.id.action_delete) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(R.string.folder_delete),
                    getString(R.string.delete_folder_title), getString(R.string.delete_folder_message, folder.getName()));
            // The listener is given the dialog and the folder, so it knows which folder the
            // confirmation is for.
            dialog.setListener(new FolderDeleteConfirmListener(this, dialog, folder));
            dialog.show(getChildFragmentManager(), ConfirmDialog.TAG);
        }
    }

    public void onAddFolderClicked() {
        startActivity(new Intent(requireContext(), NewFolderActivity.class));
    }

    public void onSearchClicked() {
        search_view.setVisibility(View.VISIBLE);
        // setIconified(false) expands the field so typing can begin at once.
        search_view.setIconified(false);
    }

    public void onSortClicked() {
        PopupMenu menu = new PopupMenu(requireContext(), tv_sort);
        menu.inflate(R.menu.menu_sort_folders);
        menu.setOnMenuItemClickListener(item -> {
            // Picking the name item sets sortBy to "name" and any other item sets "date"; the
            // label takes that item's title, and the list then reloads from page one in the new
            // order.
            sortBy = item.getItemId() == R.id.action_sort_name ? "name" : "date";
            tv_sort.setText(item.getTitle());
            refreshFolders(this, true);
            return true;
        });
        menu.show();
    }
}
