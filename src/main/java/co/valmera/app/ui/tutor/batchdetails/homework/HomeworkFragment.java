/*
 * Sets up the homework tab: the batch code goes to the presenter, the adapter and the paging
 * scroll listener are built, and the first page loads at once through onPermissionsGranted. Pages
 * come back through showHomeworks with month headers added by the presenter. Reloads reset paging,
 * empty the adapter and load again. Adding homework passes through the Pro check, a text dialog
 * and a date picker before the presenter saves it, and onHomeworkAdded then reloads.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import app.base.BaseFragment;
import app.homework.presenter.HomeworkPresenter;
import app.homework.presenter.HomeworkSearchListener;
import app.homework.presenter.HomeworkView;
import app.payment.dialog.SourcePresenter;
import app.payment.listeners.AddStudyMaterialListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

import javax.inject.Inject;

/**
 * A batch's homework tab, for its tutor and its students: the homework by month of the date to
 * hand it in by, the latest first, paged and searched; a tutor with Pro sets new homework. A
 * homework opens its details.
 */
public class HomeworkFragment extends BaseFragment implements HomeworkView {

    private static final String PARAM_BATCH = "param_batch";

    @Inject
    public HomeworkPresenter<HomeworkView> presenter;

    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_add_homework;
    public View fab_add_homework;
    public TextView tv_no_homework;
    public RecyclerView rv_homeworks;

    private HomeworkAdapter adapter;
    private Timer searchTimer = new Timer();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HomeworkFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        HomeworkFragment fragment = new HomeworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static accessors expose the search timer and the main-thread handler to code that is
     * handed the fragment; setSearchTimer replaces the timer, because a cancelled one accepts no
     * new tasks.
     */
    public static Timer getSearchTimer(HomeworkFragment fragment) {
        return fragment.searchTimer;
    }

    public static void setSearchTimer(HomeworkFragment fragment, Timer timer) {
        fragment.searchTimer = timer;
    }

    public static Handler getHandler(HomeworkFragment fragment) {
        return fragment.handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        BatchBaseModel batch = requireArguments().getParcelable(PARAM_BATCH);
        // The batch code must reach the presenter before any load, since loadHomeworks takes no
        // argument.
        presenter.setBatchCode(batch.getBatchCode());
        // isOnboarded marks a tutor: it shows both add controls and switches the adapter's status
        // text.
        boolean tutor = presenter.isOnboarded();
        tv_add_homework.setVisibility(tutor ? View.VISIBLE : View.GONE);
        fab_add_homework.setVisibility(tutor ? View.VISIBLE : View.GONE);
        adapter = new HomeworkAdapter(presenter, tutor, homework -> startActivity(StudentHomeworkDetailActivity.getIntent(
                requireContext(), homework.getHomeworkId(), presenter.getBatchCode())));
        rv_homeworks.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_homeworks.setAdapter(adapter);
        rv_homeworks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page when more exist, none is in flight and the last item is
                // visible: with 20 items, a last visible position of 19 meets 19 >= 19.
                if (presenter.hasMore() && !presenter.isLoadingMore()
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // The flag is set before the call, so further scroll events during the load do
                    // not start a second one.
                    presenter.setLoadingMore(true);
                    presenter.loadHomeworks();
                }
            }
        });
        search_view.setOnQueryTextListener(new HomeworkSearchListener(this));
        // The first page loads as soon as the views are ready.
        onPermissionsGranted();
    }

    @Override
    public void onDestroyView() {
        searchTimer.cancel();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPermissionsGranted() {
        setDataLoaded(true);
        reloadHomeworks();
    }

    /**
     * Loads the first page again.
     */
    public void reloadHomeworks() {
        // Paging is reset before the adapter is emptied and the load starts, so the load asks for
        // the first page and getLastHomework is null, which gives the first month its header.
        presenter.resetPagination();
        adapter.clear();
        presenter.loadHomeworks();
    }

    @Override
    public void showHomeworks(ArrayList<HomeworkItem> homeworkList) {
        adapter.addHomeworks(presenter.addDateHeaders(adapter.getLastHomework(), homeworkList));
        // getItemCount includes month headers, so the empty text shows only when nothing at all
        // came back.
        tv_no_homework.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHomeworkAdded() {
        reloadHomeworks();
    }

    public void onSearchClicked() {
        tv_search.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        search_view.setIconified(false);
    }

    /**
     * A tutor with Pro writes the homework, then picks the date to hand it in by.
     */
    public void onAddHomeworkClicked() {
        // Without Pro, the upgrade sheet opens and no dialog is shown.
        if (!presenter.isPremium()) {
            new UpgradeProTutorFragment().show(getChildFragmentManager(), UpgradeProTutorFragment.TAG);
            return;
        }
        SourcePresenter dialog = SourcePresenter.newInstance(getString(R.string.new_homework), getString(R.string.homework_hint),
                getString(R.string.cancel), getString(R.string.next));
        dialog.setListener(new AddStudyMaterialListener() {
            @Override
            public void onCancel(String text) {
                dialog.reset();
            }

            @Override
            public void onAdd(String text) {
                // An empty text keeps the dialog open and shows a message.
                if (text.isEmpty()) {
                    showMessage(getString(R.string.enter_homework));
                    return;
                }
                dialog.reset();
                // The picker opens on tomorrow. set keeps the current time of day, so a picker
                // used at 10:30 saves the chosen day at 10:30 local time, in milliseconds.
                // DatePickerDialog months count from 0 like Calendar's, so they pass straight
                // through.
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DAY_OF_MONTH, 1);
                new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                    date.set(year, month, day);
                    presenter.addHomework(text, date.getTimeInMillis());
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        dialog.show(getChildFragmentManager(), SourcePresenter.TAG);
    }
}
