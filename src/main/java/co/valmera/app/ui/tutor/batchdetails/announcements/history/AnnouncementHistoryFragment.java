/*
 * Runs a batch's notices tab: it builds the adapter, loads pages through the presenter and answers
 * the presenter's callbacks for loaded pages, batches and sent notices. Every reload goes through
 * refreshHistory, which resets paging, empties the adapter and fetches the first page of either a
 * course's announcements or the batch's notices. Sending starts at onAddNoticeClicked: one batch
 * goes straight to the text dialog, while several pass first through loadBatches, showBatches, a
 * multiple-selection screen and onActivityResult. A notice sent to this batch leaves by broadcast
 * to the batch's screen and comes back through addNotice.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multipleselection.MultipleSelectionActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

import app.base.BaseFragment;
import app.payment.dialog.SourcePresenter;
import app.payment.listeners.AddStudyMaterialListener;
import app.tutor.announcements.history.AnnouncementHistoryPresenterContract;
import app.tutor.announcements.history.AnnouncementHistoryView;
import app.tutor.announcements.history.AnnouncementScrollListener;
import app.tutor.announcements.history.SearchQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import javax.inject.Inject;

/**
 * A batch's notices tab: its notices by day, paged and searched; a notice opens its preview. A
 * tutor sends a notice to the batch, or to several of their batches at once.
 */
public class AnnouncementHistoryFragment extends BaseFragment implements AnnouncementHistoryView, BatchDetailsActivity.ReloadableTab,
        AnnouncementHistoryAdapter.NoticeListener {

    private static final String PARAM_BATCH = "param_batch";
    private static final String PARAM_COURSE_ID = "param_course_id";
    /**
     * Request codes that onActivityResult uses to tell the preview's result from the batch
     * picker's.
     */
    private static final int REQUEST_PREVIEW = 1401;
    private static final int REQUEST_BATCHES = 1402;

    /**
     * The bar above the list, raised while the list is scrolled.
     */
    public interface AppBar {
        void setScrolled(boolean scrolled);
    }

    @Inject
    public AnnouncementHistoryPresenterContract<AnnouncementHistoryView> presenter;

    public View ll_top_bar;
    public SearchView search_view;
    public TextView tv_search;
    public View ll_no_notices;
    public RecyclerView rv_notices;

    private BatchBaseModel batch;
    private AnnouncementHistoryAdapter adapter;
    private Timer searchTimer = new Timer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * setElevation takes pixels, so a scrolled list raises the bar by 8 px and an unscrolled one
     * lays it flat.
     */
    private final AppBar appBar = scrolled -> ll_top_bar.setElevation(scrolled ? 8 : 0);

    public static AnnouncementHistoryFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        AnnouncementHistoryFragment fragment = new AnnouncementHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Course mode depends only on whether the arguments hold the course id key, not on its value;
     * getCourseId reads the id back and gives 0 when it is absent.
     */
    public static boolean isCourseAnnouncements(AnnouncementHistoryFragment fragment) {
        return fragment.requireArguments().containsKey(PARAM_COURSE_ID);
    }

    public static int getCourseId(AnnouncementHistoryFragment fragment) {
        return fragment.requireArguments().getInt(PARAM_COURSE_ID);
    }

    /**
     * Needs initViews to have run first, because batch is read from the arguments there.
     */
    public static String getBatchCode(AnnouncementHistoryFragment fragment) {
        return fragment.batch.getBatchCode();
    }

    public static AppBar getAppBar(AnnouncementHistoryFragment fragment) {
        return fragment.appBar;
    }

    /**
     * These static accessors let code that is handed the fragment reach its private handler and
     * timer. setSearchTimer swaps in a new timer, because a cancelled Timer accepts no new tasks.
     */
    public static Handler getMainHandler(AnnouncementHistoryFragment fragment) {
        return fragment.mainHandler;
    }

    public static Timer getSearchTimer(AnnouncementHistoryFragment fragment) {
        return fragment.searchTimer;
    }

    public static void setSearchTimer(AnnouncementHistoryFragment fragment, Timer timer) {
        fragment.searchTimer = timer;
    }

    /**
     * Loads the notices again from the first page.
     */
    public static void refreshHistory(AnnouncementHistoryFragment fragment) {
        // resetPagination comes before clear and fetch so the fetch asks for the first page;
        // clearing the adapter also makes getLastNotice null, so the first day of the new page
        // gets its heading.
        fragment.setDataLoaded(true);
        fragment.presenter.resetPagination();
        fragment.adapter.clear();
        if (isCourseAnnouncements(fragment)) {
            fragment.presenter.fetchAnnouncements(getCourseId(fragment));
        } else {
            fragment.presenter.fetchNotices(getBatchCode(fragment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notices, container, false);
        // Views are bound before injection, and the presenter is attached only afterwards, so its
        // callbacks find both the views and the injected presenter in place.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        batch = requireArguments().getParcelable(PARAM_BATCH);
        // presenter.isOnboarded() decides both the add row in the list and the add label in the
        // empty state, so the two always agree.
        adapter = new AnnouncementHistoryAdapter(requireContext(), presenter, presenter.isOnboarded(), this);
        rv_notices.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_notices.setAdapter(adapter);
        rv_notices.addOnScrollListener(new AnnouncementScrollListener(this));
        search_view.setOnQueryTextListener(new SearchQueryListener(this));
        view.findViewById(R.id.tv_add_notice_empty).setVisibility(presenter.isOnboarded() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops any pending search task from touching views that are about to
        // be unbound; the presenter is detached before super, so no callback lands afterwards.
        searchTimer.cancel();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPermissionsGranted() {
        reload();
    }

    @Override
    public void reload() {
        refreshHistory(this);
    }

    @Override
    public void showHistory(ArrayList<NoticeHistoryItem> announcements) {
        // The adapter's last notice lets the presenter skip a heading when a page begins on the
        // day the previous page ended; the empty view then depends on notices alone, with headings
        // not counted.
        adapter.addNotices(presenter.addDateHeaders(true, adapter.getLastNotice(), announcements));
        ll_no_notices.setVisibility(adapter.getNoticeCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A notice went to several batches: the list is loaded again.
     */
    @Override
    public void onHistoryLoaded() {
        showToast(getString(R.string.notice_sent));
        refreshHistory(this);
    }

    /**
     * A notice sent to this batch, handed on by the batch's screen (BatchNoticeReceiver).
     */
    public void addNotice(NoticeHistoryItem notice) {
        // A null notice is ignored; otherwise the empty view hides, since the list now holds at
        // least one notice.
        if (notice != null) {
            adapter.addNewNotice(notice);
            ll_no_notices.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoticeAdded(NoticeHistoryItem notice) {
        showToast(getString(R.string.notice_sent));
        // The new notice leaves under BatchDetailsActivity.ACTION_NEW_NOTICE with the extra
        // "param_new_announcement"; the batch's screen passes it back into addNotice, which puts
        // it in the list.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(BatchDetailsActivity.ACTION_NEW_NOTICE)
                .putExtra("param_new_announcement", notice));
    }

    public void onSearchClicked() {
        tv_search.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        // setIconified(false) opens the search field expanded and ready for typing.
        search_view.setIconified(false);
    }

    /**
     * A notice to this batch, or to several of the tutor's batches.
     */
    @Override
    public void onAddNoticeClicked() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.new_notice)
                .setItems(new String[]{getString(R.string.notice_this_batch), getString(R.string.notice_several_batches)}, (dialog, which) -> {
                    // Index 0 means this batch alone and skips the picker; index 1 asks the
                    // presenter for the tutor's batches, which come back through showBatches.
                    if (which == 0) {
                        askNotice(new ArrayList<>(Collections.singletonList(batch.getBatchCode())));
                    } else {
                        presenter.loadBatches();
                    }
                })
                .show();
    }

    /**
     * The tutor's batches, this one ticked, to pick two or more.
     */
    @Override
    public void showBatches(ArrayList<BatchList> batches) {
        // The BatchList items go to the picker as Selectable, and this batch is preselected by
        // matching its batch code.
        ArrayList<Selectable> items = new ArrayList<>(batches);
        ArrayList<Selectable> selected = new ArrayList<>();
        for (BatchList item : batches) {
            if (item.getBatchCode().equals(batch.getBatchCode())) {
                selected.add(item);
            }
        }
        startActivityForResult(new Intent(requireContext(), MultipleSelectionActivity.class)
                .putParcelableArrayListExtra("extra_selectable_items", items)
                .putParcelableArrayListExtra("extra_selected_items", selected), REQUEST_BATCHES);
    }

    private void askNotice(ArrayList<String> batchCodes) {
        SourcePresenter dialog = SourcePresenter.newInstance(getString(R.string.new_notice), getString(R.string.notice_hint),
                getString(android.R.string.cancel), getString(R.string.send));
        dialog.setListener(new AddStudyMaterialListener() {
            @Override
            public void onCancel(String text) {
                dialog.reset();
            }

            @Override
            public void onAdd(String text) {
                // An empty text keeps the dialog open and shows a message; only a non-empty one
                // clears the dialog and goes to the presenter with every chosen batch code.
                if (text.isEmpty()) {
                    showMessage(getString(R.string.empty_notice));
                } else {
                    dialog.reset();
                    presenter.addNotice(batchCodes, text);
                }
            }
        });
        dialog.show(getChildFragmentManager(), SourcePresenter.TAG);
    }

    @Override
    public void onNoticeClicked(NoticeHistoryItem notice) {
        // The batch code travels with the notice, and the preview's result comes back under
        // REQUEST_PREVIEW.
        startActivityForResult(AnnouncementPreviewActivity.getIntent(requireContext(), notice, batch.getBatchCode()), REQUEST_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results do nothing for either request.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PREVIEW) {
            // The preview returns RESULT_OK after an edit or a delete, and the whole list is
            // loaded again to show the change.
            refreshHistory(this);
        } else if (requestCode == REQUEST_BATCHES) {
            ArrayList<String> batchCodes = new ArrayList<>();
            // The picker hands back the ticked items; each is cast back to BatchList for its code,
            // and the text dialog then sends to all of them.
            ArrayList<Selectable> picked = data.getParcelableArrayListExtra("extra_selected_items");
            for (Selectable item : picked) {
                batchCodes.add(((BatchList) item).getBatchCode());
            }
            askNotice(batchCodes);
        }
    }
}
