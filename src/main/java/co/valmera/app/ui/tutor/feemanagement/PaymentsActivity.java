/*
 * Hosts the fees screen: a pager holding the unpaid, upcoming and paid tabs, plus a students tab
 * and the record and settings actions when the presenter reports a tutor id. The activity keeps
 * the state the tabs share. caretakerTutorId names whose fees are shown, selectedBatchIds is the
 * batch filter, and search_view is the one search box. Picking another tutor from the caretaker
 * card resets the filter and reloads every tab that has loaded. Any screen that returns RESULT_OK
 * reloads the tab currently shown. The presenter is attached in onCreate and detached in
 * onDestroy; the views are bound and unbound in the same two places.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import app.base.BaseFragment;
import app.deeplink2.AppConstants;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import feemanagement.PaymentsActivity_PageChangeListener;
import feemanagement.UnpaidPresenter;
import feemanagement.UnpaidView;

import java.util.HashSet;

/**
 * The fees of the institute (a tutor's, or those of a tutor whose fees the user looks after) or
 * of a student: the unpaid, upcoming and paid instalments, and for tutors their students, the
 * settings and a new fee record.
 */
public class PaymentsActivity extends BaseActivity implements UnpaidView {

    public static final String CARETAKER_TUTOR_ID = "CARETAKER_TUTOR_ID";

    public UnpaidPresenter<UnpaidView> presenter;
    public Toolbar toolbar;
    public TabLayout tab_layout;
    public ViewPager view_pager;
    public LinearLayout ll_search;
    public SearchView search_view;
    public TextView tv_caretaker;
    public View fab_add_record;

    /**
     * The tutor whose fees are shown, -1 for the user's own.
     */
    public int caretakerTutorId = -1;
    /**
     * The batch filter of the tabs.
     */
    public final HashSet<Integer> selectedBatchIds = new HashSet<>();

    private HomePagerAdapter pagerAdapter;
    private Unbinder unbinder;
    private boolean tutor;

    public static HomePagerAdapter getPagerAdapter(PaymentsActivity activity) {
        return activity.pagerAdapter;
    }

    /**
     * The text of the search box.
     */
    public static Editable getSearchView(PaymentsActivity activity) {
        // Reads the SearchView's inner EditText, found by appcompat's search_src_text id, to get
        // the live query text.
        return ((EditText) activity.search_view.findViewById(androidx.appcompat.R.id.search_src_text)).getText();
    }

    /**
     * The batch filter of the tabs.
     */
    public static HashSet<Integer> getSearchContainer(PaymentsActivity activity) {
        return activity.selectedBatchIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        unbinder = ButterKnife.bind(this);
        // Injection supplies presenter, so attachView can only come after it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // A user counts as a tutor when the presenter has a tutor id; -1 means a student or
        // parent, who gets no menu, no add button and no caretaker card.
        tutor = presenter.getTutorId() != -1;
        toolbar.setTitle(R.string.fees);
        if (tutor) {
            toolbar.inflateMenu(R.menu.menu_payments);
            // Every menu item opens the settings screen; the item is not checked.
            toolbar.setOnMenuItemClickListener(item -> {
                startActivity(new Intent(this, PaymentSettingsActivity.class).putExtra(CARETAKER_TUTOR_ID, caretakerTutorId));
                return true;
            });
            fab_add_record.setOnClickListener(v -> startActivity(new Intent(this, FeeRecordActivity.class).putExtra(CARETAKER_TUTOR_ID, caretakerTutorId)));
        } else {
            tv_caretaker.setVisibility(View.GONE);
            fab_add_record.setVisibility(View.GONE);
        }
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTab(getString(R.string.unpaid), new UnpaidFragment());
        pagerAdapter.addTab(getString(R.string.upcoming), new UpcomingFragment());
        pagerAdapter.addTab(getString(R.string.paid), new PaidFragment());
        if (tutor) {
            // The students tab is added last, so tabs 0 to 2 are always unpaid, upcoming and paid,
            // and there are 4 tabs for tutors and 3 otherwise.
            pagerAdapter.addTab(getString(R.string.students), new BellaViaFragment());
        }
        view_pager.setAdapter(pagerAdapter);
        // Keeps every page alive while swiping, so tabs keep their views and loaded lists, and
        // selectTutor and onActivityResult can reach each tab's fragment.
        view_pager.setOffscreenPageLimit(pagerAdapter.getCount());
        tab_layout.setupWithViewPager(view_pager);
        PaymentsActivity_PageChangeListener pageChangeListener = new PaymentsActivity_PageChangeListener(this);
        view_pager.addOnPageChangeListener(pageChangeListener);
        // ViewPager reports only later page changes to its listeners, so the first page is
        // announced here by hand.
        pageChangeListener.onPageSelected(0);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void showSearch(boolean show) {
        ll_search.setVisibility(show ? View.VISIBLE : View.GONE);
        // Un-iconifying expands the box as it is shown; hiding it collapses the box again.
        search_view.setIconified(!show);
    }

    /**
     * The tutors whose fees the user looks after; one of them is picked.
     */
    public void onCaretakerCardClicked() {
        presenter.fetchTutors();
    }

    @Override
    public void showTutors(GetTutorsModel caretakerModel) {
        // Names are kept in the same order as getData, so the picked index which maps back to the
        // same tutor option.
        String[] names = new String[caretakerModel.getData().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = caretakerModel.getData().get(i).getValue();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.fees_of)
                .setItems(names, (dialog, which) -> selectTutor(caretakerModel.getData().get(which)))
                .show();
    }

    /**
     * Shows the fees of that tutor: every tab that was loaded loads again.
     */
    public void selectTutor(AppConstants.TutorOption tutor) {
        // Picking the user's own entry stores -1 rather than the id: with presenter id 42,
        // choosing option 42 gives -1, while choosing 57 gives 57.
        caretakerTutorId = tutor.getTutorId() == presenter.getTutorId() ? -1 : tutor.getTutorId();
        tv_caretaker.setText(getString(R.string.fees_of_tutor, tutor.getValue()));
        // The filter is emptied because batch ids chosen for one tutor mean nothing for another,
        // so the reloaded tabs start unfiltered.
        selectedBatchIds.clear();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Each page must extend BaseFragment or this cast throws.
            BaseFragment fragment = (BaseFragment) pagerAdapter.getFragment(i);
            // Tabs never loaded are skipped; they pick up the new caretakerTutorId when they are
            // first shown.
            if (fragment.hasLoadedData()) {
                fragment.loadData();
            }
        }
    }

    /**
     * A screen opened from the tabs changed the fees: the tab shown loads again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, and only the tab currently in view reloads.
        if (resultCode == RESULT_OK) {
            ((BaseFragment) pagerAdapter.getFragment(view_pager.getCurrentItem())).loadData();
        }
    }

    public boolean isTutor() {
        return tutor;
    }
}
