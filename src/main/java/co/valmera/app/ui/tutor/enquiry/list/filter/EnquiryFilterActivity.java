/*
 * Shows three lists of choices filled by the presenter: its enquiries go to sources, its remarks
 * to subjects, and its assigned list to assigned. Each list is ticked from the choices the caller
 * passed in the intent, matched by id, under the same keys that the result later uses. The
 * adapters edit their items in place as boxes change, and done returns those same lists with
 * RESULT_OK. Back finishes without setting a result.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import enquiry.filter.EnquiryFilterPresenter;
import enquiry.filter.EnquiryListView;

import java.util.ArrayList;

/**
 * The enquiry list's filters: the sources, subjects and tutors (assigned leads) to show the
 * enquiries of. It opens with the list's choices and returns the lists with the new ones.
 */
public class EnquiryFilterActivity extends BaseActivity implements EnquiryListView {

    /**
     * Injected in onCreate and attached there before loadAll, so results arrive with a view in
     * place.
     */
    public EnquiryFilterPresenter<EnquiryListView> presenter;
    public TextView iv_back;
    public TextView tv_done;
    public RecyclerView rv_sources;
    public TextView tv_sources_empty;
    public TextView tv_view_more;
    public RecyclerView rv_subjects;
    public TextView tv_subjects_empty;
    public RecyclerView rv_assigned;
    public TextView tv_assigned_empty;
    public TextView tv_assign_view_more;

    /**
     * Created with the activity, so they exist before binding and before the presenter delivers
     * any data.
     */
    public final EnquiryFilterAdapter sourcesAdapter = new EnquiryFilterAdapter();
    public final EnquiryFilterAdapter subjectsAdapter = new EnquiryFilterAdapter();
    public final EnquiryFilterAdapter assignedAdapter = new EnquiryFilterAdapter();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_filter);
        // Views are bound before injection and before the presenter is attached, so the show
        // callbacks find their fields set.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp(rv_sources, sourcesAdapter);
        setUp(rv_subjects, subjectsAdapter);
        setUp(rv_assigned, assignedAdapter);
        // Started last, after every list has its layout manager and adapter.
        presenter.loadAll();
    }

    private void setUp(RecyclerView list, EnquiryFilterAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The loaded choices, with those the list had chosen before ticked.
     */
    private ArrayList<NameId> withChosen(ArrayList<NameId> list, String chosenKey) {
        // Read again on each call. With no extra under chosenKey, nothing is ticked and items keep
        // whatever selection they arrived with.
        ArrayList<NameId> chosen = getIntent().getParcelableArrayListExtra(chosenKey);
        for (NameId item : list) {
            if (chosen != null) {
                for (NameId before : chosen) {
                    // This only ticks: an item chosen before is set selected, and nothing is ever
                    // unticked here. Example: chosen [id 4 selected, id 6 not selected] over
                    // loaded ids 4, 5 and 6 ticks only 4.
                    if (before.getId() == item.getId() && before.isSelected()) {
                        item.setIsSelected(true);
                    }
                }
            }
        }
        // The same list is returned after being changed in place.
        return list;
    }

    @Override
    public void showEnquiries(ArrayList<NameId> enquiryList) {
        sourcesAdapter.setItems(withChosen(enquiryList, EnquiriesActivity.PARAM_SOURCES));
        // The empty text depends on the full list, not on the five rows shown at first.
        tv_sources_empty.setVisibility(enquiryList.isEmpty() ? View.VISIBLE : View.GONE);
        // View more shows only when there are more than five sources and they are not all shown
        // yet.
        tv_view_more.setVisibility(sourcesAdapter.hasMore() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRemarks(ArrayList<NameId> remarksList) {
        subjectsAdapter.setItems(withChosen(remarksList, EnquiriesActivity.PARAM_SUBJECTS));
        tv_subjects_empty.setVisibility(remarksList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAssigned(ArrayList<NameId> assignedList) {
        assignedAdapter.setItems(withChosen(assignedList, EnquiriesActivity.PARAM_ASSIGNED));
        tv_assigned_empty.setVisibility(assignedList.isEmpty() ? View.VISIBLE : View.GONE);
        tv_assign_view_more.setVisibility(assignedAdapter.hasMore() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEnquiriesEmpty() {
        // The empty states reuse the normal path with an empty list. This also empties the adapter
        // and shows the empty text.
        showEnquiries(new ArrayList<>());
    }

    @Override
    public void showRemarksEmpty() {
        showRemarks(new ArrayList<>());
    }

    @Override
    public void showAssignedEmpty() {
        showAssigned(new ArrayList<>());
    }

    @Override
    public void showAllEmpty() {
        showEnquiriesEmpty();
        showRemarksEmpty();
        showAssignedEmpty();
    }

    public void onViewMoreCLicked() {
        // After showAll, hasMore is false for the rest of the adapter's life, so hiding the link
        // matches it.
        sourcesAdapter.showAll();
        tv_view_more.setVisibility(View.GONE);
    }

    public void onAssignViewMoreCLicked() {
        assignedAdapter.showAll();
        tv_assign_view_more.setVisibility(View.GONE);
    }

    public void onDoneClicked() {
        // Returns the adapters' own lists with the boxes' edits applied. Unticked items are
        // included with isSelected false, which withChosen reads on the next open.
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EnquiriesActivity.PARAM_SOURCES, sourcesAdapter.getItems())
                .putParcelableArrayListExtra(EnquiriesActivity.PARAM_SUBJECTS, subjectsAdapter.getItems())
                .putParcelableArrayListExtra(EnquiriesActivity.PARAM_ASSIGNED, assignedAdapter.getItems()));
        finish();
    }
}
