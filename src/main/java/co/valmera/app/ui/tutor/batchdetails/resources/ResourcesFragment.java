/*
 * Runs a batch's resources tab in two modes, chosen by openFolder. With no folder open, reload
 * fetches the folder list and a fresh paged list of the batch's videos for the chosen tag and
 * order. showResources then appends those pages into resourcesAdapter. With a folder open, only
 * that folder's contents are fetched, and showFreeResource fills videoResourceAdapter as well as
 * the folder list. The presenter reports finished actions through the ResourcesView methods, most
 * of which reload. Static helpers give listener and callback classes access to private state, and
 * every list change ends in updateEmptyView.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import app.base.BaseFragment;
import app.deeplink2.AppConstants;
import app.payment.dialog.ConfirmDialog;
import app.tutor.batch.resources.AddResourceClickListener;
import app.tutor.batch.resources.FolderDeleteConfirmListener;
import app.tutor.batch.resources.ResourceAdapterCallback;
import app.tutor.batch.resources.ResourceDeleteConfirmListener;
import app.tutor.batch.resources.ResourceRefreshClickListener;
import app.tutor.batch.resources.ResourceSearchQueryListener;
import app.tutor.batch.resources.ResourceToggleConfirmListener;
import app.tutor.batch.resources.ResourcesPresenterContract;
import app.tutor.batch.resources.ResourcesView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A batch's resources tab: its videos (of a tag, in the order chosen, searched) and its folders,
 * whose videos open in place. The batch's tutor adds a video, hides or shows one to the students,
 * deletes one or a folder; anyone plays a video.
 */
public class ResourcesFragment extends BaseFragment implements ResourcesView, BatchDetailsActivity.ReloadableTab,
        StudyMaterialAdapter.FolderListener {

    /**
     * Bundle key under which newInstance stores the batch and initViews reads it back.
     */
    private static final String PARAM_BATCH = "param_batch";
    /**
     * Request code checked in onActivityResult; only a RESULT_OK on this code triggers a reload.
     */
    private static final int REQUEST_ADD = 1501;

    /**
     * Whether the user of the screen showing the tab manages the batch's resources: a batch's
     * tutor does (BatchDetailsActivity), its students don't.
     */
    public interface ParentListener {
        boolean canManageResources();
    }

    @Inject
    public ResourcesPresenterContract<ResourcesView> presenter;

    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_add_resource;
    public TextView tv_tags;
    public TextView tv_sort;
    public TextView tv_folder;
    public TextView tv_empty;
    public TextView tv_empty_sub_msg;
    public RecyclerView rv_folders;
    public RecyclerView rv_resources;
    public RecyclerView rv_videos;

    private BatchBaseModel batch;
    private ResourcesAdapter resourcesAdapter;
    private VideoResourceAdapter videoResourceAdapter;
    private StudyMaterialAdapter folderAdapter;
    /**
     * The selected tag id as text, or null for all tags. It is set by the picker in showCategories
     * and passed to loadResources.
     */
    private String tag;
    /**
     * Defaults to NEWEST. It orders the paged batch list through loadResources and an open
     * folder's videos through sort.
     */
    private ResourcesAdapter.SortOption sortOption = ResourcesAdapter.SortOption.NEWEST;
    /**
     * Null means the batch's own list is shown; non-null means that folder's contents are. It
     * decides what reload fetches and which list updateEmptyView counts.
     */
    private FolderModel openFolder;

    public static ResourcesFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        ResourcesFragment fragment = new ResourcesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void openAddResource(ResourcesFragment fragment) {
        // Started for a result, so a successful add reloads the tab (see onActivityResult).
        fragment.startActivityForResult(AddResourceActivity.getIntent(fragment.requireContext(), fragment.batch), REQUEST_ADD);
    }

    public static ParentListener getParentListener(ResourcesFragment fragment) {
        // Evaluated on each call, so it follows the current host. A detached fragment has a null
        // activity, which fails instanceof and answers false.
        return () -> fragment.getActivity() instanceof BatchDetailsActivity;
    }

    /**
     * The batch's own tutor may; its co-owners as the batch's settings let them.
     */
    public static boolean hasResourcePermission(ResourcesFragment fragment) {
        // Reads the flag set through setCoowner; initViews sets it to false.
        return !fragment.presenter.isCoowner();
    }

    public static void handleResourceClick(ResourcesFragment fragment, ResourceItem resourceItem) {
        // Goes through the same callback class the adapters use, so a click from outside a list
        // opens the video the same way.
        new ResourceAdapterCallback(fragment).onOpenVideo(resourceItem);
    }

    /**
     * Hide (or show) the video to the students, or delete it, once confirmed.
     */
    public static void showResourceOptions(ResourcesFragment fragment, ResourceItem resourceItem) {
        // isActive is true when the row's hidden flag equals NO. Example: a visible row offers
        // "hide" at index 0 and "delete" at index 1. Picking 0 opens a confirm for hiding with a
        // toggle listener given isActive true, and picking 1 opens a confirm for deleting.
        boolean isActive = resourceItem.getIsHidden() == AppConstants.YesNo.NO.getValue();
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(resourceItem.getTitle())
                .setItems(new String[]{fragment.getString(isActive ? R.string.hide_resource : R.string.show_resource), fragment.getString(R.string.delete)}, (options, which) -> {
                    // The confirm is a child fragment of this fragment. Its listener receives the
                    // dialog and the row it acts on.
                    ConfirmDialog dialog = ConfirmDialog.newInstance(fragment.getString(android.R.string.cancel), fragment.getString(android.R.string.ok),
                            fragment.getString(which == 0 ? (isActive ? R.string.hide_resource : R.string.show_resource) : R.string.delete_resource), resourceItem.getTitle());
                    dialog.setListener(which == 0 ? new ResourceToggleConfirmListener(fragment, dialog, resourceItem, isActive)
                            : new ResourceDeleteConfirmListener(fragment, dialog, resourceItem));
                    dialog.show(fragment.getChildFragmentManager(), ConfirmDialog.TAG);
                })
                .show();
    }

    /**
     * The list shown (a folder's videos, or the batch's) tells when it is empty.
     */
    public static void updateEmptyView(ResourcesFragment fragment) {
        // Example: with no folder open, 0 batch rows and 2 folders, count is 0 but the sum is 2,
        // so the empty text stays hidden. It shows only when both the current video list and the
        // folder list are empty.
        int count = fragment.openFolder != null ? fragment.videoResourceAdapter.getItemCount() : fragment.resourcesAdapter.getItemCount();
        fragment.tv_empty.setVisibility(count + fragment.folderAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The sub-message is wired in initViews to add a resource, so it shows only alongside the
        // empty text and only to hosts that manage resources.
        fragment.tv_empty_sub_msg.setVisibility(fragment.tv_empty.getVisibility() == View.VISIBLE
                && getParentListener(fragment).canManageResources() ? View.VISIBLE : View.GONE);
    }

    public static VideoResourceAdapter getVideoResourceAdapter(ResourcesFragment fragment) {
        return fragment.videoResourceAdapter;
    }

    public static ResourcesAdapter getResourcesAdapter(ResourcesFragment fragment) {
        return fragment.resourcesAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources, container, false);
        // The views must be bound before initViews uses them; the unbinder goes to the base class.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        batch = requireArguments().getParcelable(PARAM_BATCH);
        // The presenter needs the batch before any load call. setCoowner(false) resets the flag
        // that hasResourcePermission reads.
        presenter.setBatch(batch);
        presenter.setCoowner(false);
        // One callback serves both the batch list and the folder's video list, so a row in either
        // opens or offers options the same way.
        ResourceAdapterCallback callback = new ResourceAdapterCallback(this);
        resourcesAdapter = new ResourcesAdapter(requireContext(), presenter, callback);
        rv_resources.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_resources.setAdapter(resourcesAdapter);
        videoResourceAdapter = new VideoResourceAdapter(requireContext());
        videoResourceAdapter.setCallback(callback);
        rv_videos.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_videos.setAdapter(videoResourceAdapter);
        // Folder rows take their options from the menu resource. Because this fragment is the
        // FolderListener, taps come back through onFolderClicked and option picks through
        // onFolderOption.
        folderAdapter = new StudyMaterialAdapter(requireContext(), R.menu.menu_resource_folder, this);
        rv_folders.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_folders.setAdapter(folderAdapter);
        search_view.setOnQueryTextListener(new ResourceSearchQueryListener(this));
        tv_tags.setOnClickListener(new ResourceRefreshClickListener(this));
        tv_sort.setOnClickListener(v -> onSortClicked());
        tv_sort.setText(sortOption.getLabel());
        // The folder bar acts as the back control: clicking it calls onFolderClicked with null,
        // which returns to the batch list.
        tv_folder.setOnClickListener(v -> onFolderClicked(null));
        tv_empty_sub_msg.setOnClickListener(new AddResourceClickListener(this));
        // Only managing hosts see the add button; others can still browse and play.
        tv_add_resource.setVisibility(getParentListener(this).canManageResources() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPermissionsGranted() {
        reload();
    }

    @Override
    public void reload() {
        setDataLoaded(true);
        // The folder call runs in both modes: with a folder open it asks for that folder's id, and
        // otherwise it sends "0".
        String folderId = openFolder != null ? String.valueOf(openFolder.getId()) : "0";
        if (presenter.isOnboarded()) {
            presenter.loadFreeResources(String.valueOf(batch.getBatchId()), folderId);
        } else {
            presenter.loadFolderResources(batch.getBatchCode(), folderId);
        }
        // The paged batch list reloads only when no folder is open. Resetting pagination and
        // clearing the adapter before loading means the first page arrives into an empty list, so
        // a change of tag or order never mixes old rows with new ones.
        if (openFolder == null) {
            presenter.resetPagination();
            resourcesAdapter.clear();
            presenter.loadResources(tag, sortOption);
        }
    }

    @Override
    public void showResources(ArrayList<ResourceItem> resourcesList, int pageTotal) {
        // Pages are appended, and addItems reapplies any active search filter.
        resourcesAdapter.addItems(resourcesList);
        updateEmptyView(this);
    }

    @Override
    public void showFreeResource(FreeResourceV2ApiModel freeResource) {
        folderAdapter.setFolders(freeResource.getData().getFolders());
        if (openFolder != null) {
            // Folder videos are taken only while a folder is open; at the top level the response
            // only refreshes the folder list. They are sorted locally with the same option that
            // the batch list passes to loadResources.
            videoResourceAdapter.setItems(freeResource.getData().getResources());
            videoResourceAdapter.sort(sortOption);
        }
        updateEmptyView(this);
    }

    /**
     * The tags to show the videos of (or all of them).
     */
    @Override
    public void showCategories(ArrayList<NameId> categoryList) {
        // Index 0 holds the all-tags label, so tag i sits at i + 1. Example: tags X and Y give
        // [all-tags label, X, Y]; picking 2 selects Y's id and picking 0 clears the tag.
        String[] names = new String[categoryList.size() + 1];
        names[0] = getString(R.string.all_tags);
        for (int i = 0; i < categoryList.size(); i++) {
            names[i + 1] = categoryList.get(i).getName();
        }
        new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    tag = which == 0 ? null : String.valueOf(categoryList.get(which - 1).getId());
                    tv_tags.setText(names[which]);
                    // reload resets pagination and fetches the first page again with the new tag.
                    reload();
                })
                .show();
    }

    private void onSortClicked() {
        ResourcesAdapter.SortOption[] options = ResourcesAdapter.SortOption.values();
        String[] names = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            names[i] = getString(options[i].getLabel());
        }
        new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    // The picker lists the SortOption values in declaration order, so which
                    // indexes the same array.
                    sortOption = options[which];
                    tv_sort.setText(sortOption.getLabel());
                    reload();
                })
                .show();
    }

    /**
     * A video was hidden from the students, or shown to them again.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // true shows the "shown" toast and false the "hidden" one. Either way the lists are
        // fetched again so the row reflects its new state.
        showToast(getString(refreshing ? R.string.resource_shown : R.string.resource_hidden));
        reload();
    }

    /**
     * A folder was deleted.
     */
    @Override
    public void showEmptyState() {
        // Progress ends before the toast and the refetch.
        onStopView();
        showToast(getString(R.string.folder_deleted));
        reload();
    }

    @Override
    public void showRetry() {
        // A retry simply reruns the full load for the current mode.
        reload();
    }

    @Override
    public void hideProgressBar() {
        onStopView();
    }

    /**
     * Opens a folder (its videos and folders), or for none goes back to the batch's videos.
     */
    @Override
    public void onFolderClicked(FolderModel folder) {
        // Setting openFolder before reload changes what reload fetches. The folder bar shows a
        // back label with the folder's name, and only one of the two video lists is visible at a
        // time.
        openFolder = folder;
        tv_folder.setVisibility(folder != null ? View.VISIBLE : View.GONE);
        tv_folder.setText(folder != null ? getString(R.string.folder_back, folder.getName()) : null);
        rv_resources.setVisibility(folder == null ? View.VISIBLE : View.GONE);
        rv_videos.setVisibility(folder != null ? View.VISIBLE : View.GONE);
        reload();
    }

    @Override
    public void onFolderOption(FolderModel folder, int optionId) {
        // Deleting requires both a managing host and a cleared co-owner flag; otherwise the user
        // is told to ask the batch owner and no dialog opens. optionId is not read, so every
        // folder option leads to the delete confirm.
        if (!getParentListener(this).canManageResources() || !hasResourcePermission(this)) {
            showToast(getString(R.string.ask_batch_owner));
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(android.R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_folder), folder.getName());
        dialog.setListener(new FolderDeleteConfirmListener(this, dialog, folder));
        dialog.show(getChildFragmentManager(), ConfirmDialog.TAG);
    }

    public void onSearchClicked() {
        tv_search.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        // Swaps the search label for the expanded search field. Typing is handled by the query
        // listener set in initViews.
        search_view.setIconified(false);
    }

    public void onAddResourceClicked() {
        openAddResource(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled add, leaves the lists as they are.
        if (requestCode == REQUEST_ADD && resultCode == android.app.Activity.RESULT_OK) {
            reload();
        }
    }
}
