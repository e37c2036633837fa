/*
 * Shows a tutor's enquiries page by page: onCreate wires the list, scroll and search listeners and
 * asks the presenter for the tutors, showTutors picks the first, refreshEnquiries loads page one,
 * and each page arriving in showEnquiries is appended. selectedEnquiries follows the ticks,
 * including every loaded enquiry while select all is checked, and its ids go to the message and
 * assign screens. Every OK result from another screen reloads the list. Static helpers give the
 * adapter callback and the listener classes access to private state.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;

import app.deeplink2.AppConstants;
import app.tutor.enquiry.list.helpers.EnquiriesPresenter;
import app.tutor.enquiry.list.helpers.EnquiriesScrollListener;
import app.tutor.enquiry.list.helpers.EnquiriesView;
import app.tutor.enquiry.list.helpers.EnquiryAdapterCallback;
import app.tutor.enquiry.list.helpers.SearchQueryListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A tutor's enquiries, a page at a time: search, filter (EnquiryFilterActivity), sort, select
 * some or all to send them an SMS or assign them to a tutor, open one (EnquiryDetailsActivity) or
 * add one (AddEnquiryActivity). A caretaker also sees the enquiries of the tutors they look after.
 */
public class EnquiriesActivity extends BaseActivity implements EnquiriesView {

    /**
     * Request codes matched in onActivityResult; an OK result with a code no branch names, such as
     * REQUEST_DETAILS, only reloads.
     */
    public static final int REQUEST_FILTER = 867;
    public static final int REQUEST_DETAILS = 868;
    public static final int REQUEST_ADD = 869;
    public static final int REQUEST_ASSIGN = 870;
    /**
     * Extra keys shared with the filter, assign and message screens; the filter's lists go out and
     * come back under the same three keys.
     */
    public static final String PARAM_SOURCES = "PARAM_SOURCES";
    public static final String PARAM_SUBJECTS = "PARAM_SUBJECTS";
    public static final String PARAM_ASSIGNED = "PARAM_ASSIGNED";
    public static final String PARAM_ENQUIRY_IDS = "PARAM_ENQUIRY_IDS";
    /**
     * The compose-message screen comes with the messages area; the list hands the chosen
     * enquiries on to it.
     */
    private static final String CREATE_MESSAGE_ACTIVITY = "co.valmera.app.ui.tutor.composemessage.CreateMessageActivity";

    public EnquiriesPresenter<EnquiriesView> presenter;
    public TextView iv_back;
    public TextView tv_add_enquiry;
    public View ll_caretaker;
    public TextView tv_caretaker_name;
    public SearchView sv_enquiries;
    public CheckBox cb_select_all;
    public TextView tv_enquiry_count;
    public TextView tv_filter;
    public TextView tv_sort;
    public TextView tv_send_sms;
    public TextView tv_assign;
    public TextView tv_no_enquiries;
    public RecyclerView rv_enquiries;

    private Unbinder unbinder;
    private EnquiriesAdapter adapter;
    private ArrayList<AppConstants.TutorOption> tutors = new ArrayList<>();
    private AppConstants.TutorOption currentTutor;
    /**
     * Cleared on every refresh and by checkSelection; other classes reach it through
     * getSelectedEnquiries.
     */
    private final ArrayList<Enquiry> selectedEnquiries = new ArrayList<>();
    private final ArrayList<Enquiry> unselectedEnquiries = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cancelled in onDestroy, which stops any tasks still scheduled on it.
     */
    private Timer timer = new Timer();
    /**
     * Set through the static setters; when fetchSource is "search", showEnquiries shows an empty
     * message naming searchQuery, and onSearchResult then clears fetchSource.
     */
    private String searchQuery;
    private String fetchSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiries);
        // Views are bound before the adapter and listeners are set up, since those steps use the
        // view fields.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        adapter = new EnquiriesAdapter(new EnquiryAdapterCallback(this), presenter, this);
        rv_enquiries.setLayoutManager(new LinearLayoutManager(this));
        rv_enquiries.setAdapter(adapter);
        rv_enquiries.addOnScrollListener(new EnquiriesScrollListener(this));
        sv_enquiries.setOnQueryTextListener(new SearchQueryListener(this));
        // Nothing loads until the tutors arrive in showTutors; refreshEnquiries returns early
        // while currentTutor is null.
        presenter.fetchCaretakerTutors();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The caretaker comes first among the tutors: the list opens on their own enquiries.
     */
    @Override
    public void showTutors(GetTutorsModel tutorsModel) {
        tutors = tutorsModel.getData();
        // The tutor picker card only shows when there is more than one tutor to choose from.
        ll_caretaker.setVisibility(tutors.size() > 1 ? View.VISIBLE : View.GONE);
        selectTutor(0);
    }

    private void selectTutor(int position) {
        currentTutor = tutors.get(position);
        // The presenter learns the tutor before the reload, since refreshEnquiries compares
        // against its selected tutor id.
        presenter.setSelectedTutor(currentTutor);
        presenter.selectTutorPosition(position);
        tv_caretaker_name.setText(getString(R.string.enquiry_caretaker_of, currentTutor.getValue()));
        // Only an editable tutor gets the add and assign actions.
        tv_add_enquiry.setVisibility(currentTutor.isEditable() ? View.VISIBLE : View.GONE);
        tv_assign.setVisibility(currentTutor.isEditable() ? View.VISIBLE : View.GONE);
        refreshEnquiries(this);
    }

    @Override
    public void showEnquiries(EnquiryListModel listModel) {
        // A new page is appended; with select all checked its rows arrive ticked and join the
        // selection, so the ticks extend to pages loaded later.
        adapter.addEnquiries(listModel.getEnquiryModel().getEnquiries(), cb_select_all.isChecked());
        if (cb_select_all.isChecked()) {
            for (Enquiry enquiry : listModel.getEnquiryModel().getEnquiries()) {
                selectedEnquiries.add(enquiry);
            }
        }
        // The total the server reports, not the number of rows loaded so far.
        tv_enquiry_count.setText(getString(R.string.enquiry_count, listModel.getEnquiryModel().getCount()));
        tv_no_enquiries.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // A fetch started by a search shows an empty message naming the query; any other fetch
        // shows the plain one.
        if ("search".equals(fetchSource)) {
            onSearchResult(this, searchQuery);
        } else {
            tv_no_enquiries.setText(R.string.no_enquiries);
        }
    }

    /**
     * Resets both lists; with select all checked, every loaded enquiry becomes selected, and later
     * pages are added in showEnquiries.
     */
    public void checkSelection() {
        adapter.selectAll(cb_select_all.isChecked());
        selectedEnquiries.clear();
        unselectedEnquiries.clear();
        if (cb_select_all.isChecked()) {
            selectedEnquiries.addAll(adapter.getEnquiries());
        }
    }

    public void onCaretakerCardClicked() {
        String[] names = new String[tutors.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tutors.get(i).getValue();
        }
        // The dialog's index is the tutors index, since names is built in the same order.
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> selectTutor(which))
                .show();
    }

    public void onFilterClicked() {
        // The presenter's three lists go to the filter screen under the keys onActivityResult
        // reads back.
        startActivityForResult(new Intent(this, EnquiryFilterActivity.class)
                .putParcelableArrayListExtra(PARAM_SOURCES, presenter.getTutors())
                .putParcelableArrayListExtra(PARAM_SUBJECTS, presenter.getCourses())
                .putParcelableArrayListExtra(PARAM_ASSIGNED, presenter.getBatches()), REQUEST_FILTER);
    }

    public void onSortByClicked() {
        // Parallel arrays that must match in length and order: the entry at which labels the sort
        // button and its value goes to the presenter.
        String[] names = getResources().getStringArray(R.array.enquiry_sort_names);
        String[] values = getResources().getStringArray(R.array.enquiry_sort_values);
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    presenter.setSortOrder(values[which]);
                    tv_sort.setText(names[which]);
                    refreshEnquiries(this);
                })
                .show();
    }

    public void sendSMSToEnquiries() {
        if (selectedEnquiries.isEmpty()) {
            onError(R.string.enquiry_select_first);
            return;
        }
        // Opened by class name; the selected ids and the current tutor are the only data passed.
        startActivity(new Intent().setClassName(this, CREATE_MESSAGE_ACTIVITY)
                .putExtra(PARAM_ENQUIRY_IDS, selectedIds())
                .putExtra("PARAM_CURRENT_TUTOR", currentTutor));
    }

    public void onAssignClicked() {
        if (selectedEnquiries.isEmpty()) {
            onError(R.string.enquiry_select_first);
            return;
        }
        startActivityForResult(new Intent(this, AssignLeadActivity.class)
                .putExtra(PARAM_ENQUIRY_IDS, selectedIds())
                .putExtra("PARAM_CURRENT_TUTOR", currentTutor), REQUEST_ASSIGN);
    }

    /**
     * Adding an enquiry is part of the premium plan.
     */
    public void onAddEnquiryClicked() {
        if (!presenter.isPremium()) {
            onError(R.string.enquiry_premium_only);
            return;
        }
        startActivityForResult(new Intent(this, AddEnquiryActivity.class)
                .putExtra("PARAM_CURRENT_TUTOR", currentTutor), REQUEST_ADD);
    }

    /**
     * Ids in selection order; the array is as long as the selection, so it is empty only if
     * nothing is selected.
     */
    private int[] selectedIds() {
        int[] ids = new int[selectedEnquiries.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = selectedEnquiries.get(i).getId();
        }
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the list as it is; every OK result reloads it below.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER && data != null) {
            // the filter's lists: sources, subjects and the tutors enquiries are assigned to
            presenter.setTutors(data.<NameId>getParcelableArrayListExtra(PARAM_SOURCES));
            presenter.setCourses(data.<NameId>getParcelableArrayListExtra(PARAM_SUBJECTS));
            presenter.setBatches(data.<NameId>getParcelableArrayListExtra(PARAM_ASSIGNED));
        } else if (requestCode == REQUEST_ASSIGN) {
            // After assigning, select all is unticked and the selection emptied before the reload.
            cb_select_all.setChecked(false);
            checkSelection();
        }
        refreshEnquiries(this);
    }

    /**
     * Loads the first page again, with the filters, sort and search as they are now.
     */
    public static void refreshEnquiries(EnquiriesActivity activity) {
        if (activity.currentTutor == null) {
            return;
        }
        // Pagination is reset before the fetch so the request asks for the first page again.
        activity.presenter.resetPagination();
        activity.adapter.clear();
        activity.selectedEnquiries.clear();
        activity.unselectedEnquiries.clear();
        // Passes -1 when the current tutor's id equals the presenter's selected tutor id,
        // otherwise that tutor's id.
        activity.presenter.fetchEnquiries(activity.currentTutor.getTutorId() == activity.presenter.getSelectedTutorId() ?
                -1 : activity.currentTutor.getTutorId());
    }

    public static void onSearchResult(EnquiriesActivity activity, String searchText) {
        // Clearing fetchSource makes later non-search loads show the plain empty message.
        activity.fetchSource = null;
        activity.tv_no_enquiries.setText(activity.getString(R.string.no_enquiries_for, searchText));
    }

    public static AppConstants.TutorOption getCurrentTutor(EnquiriesActivity activity) {
        return activity.currentTutor;
    }

    /**
     * currentTutor is null until showTutors runs, so this needs a selected tutor.
     */
    public static boolean isEditable(EnquiriesActivity activity) {
        return activity.currentTutor.isEditable();
    }

    public static ArrayList<Enquiry> getSelectedEnquiries(EnquiriesActivity activity) {
        return activity.selectedEnquiries;
    }

    public static ArrayList<Enquiry> getUnselectedEnquiries(EnquiriesActivity activity) {
        return activity.unselectedEnquiries;
    }

    /**
     * Matches by id, so two Enquiry objects for the same record count as the same; an empty list
     * gives false.
     */
    public static boolean containsEnquiry(EnquiriesActivity activity, Enquiry enquiry, ArrayList<Enquiry> enquiries) {
        for (Enquiry item : enquiries) {
            if (item.getId() == enquiry.getId()) {
                return true;
            }
        }
        return false;
    }

    public static EnquiriesAdapter getAdapter(EnquiriesActivity activity) {
        return activity.adapter;
    }

    public static void setSelectAllChecked(EnquiriesActivity activity, boolean checked) {
        activity.cb_select_all.setChecked(checked);
    }

    public static void setSearchQuery(EnquiriesActivity activity, String query) {
        activity.searchQuery = query;
    }

    public static void setFetchSource(EnquiriesActivity activity, String source) {
        activity.fetchSource = source;
    }

    public static Timer getTimer(EnquiriesActivity activity) {
        return activity.timer;
    }

    public static void setTimer(EnquiriesActivity activity, Timer timer) {
        // The new timer replaces the held one without cancelling it; onDestroy cancels only the
        // timer held at that time.
        activity.timer = timer;
    }

    public static Handler getHandler(EnquiriesActivity activity) {
        return activity.handler;
    }
}
