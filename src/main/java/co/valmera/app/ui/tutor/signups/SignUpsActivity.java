/*
 * Lists users page by page from the presenter, lets the tutor search them and tick any number, and
 * sends the ticked ids with the batch id from the launching intent to the presenter. A search
 * reloads with the clear flag set and the query kept in searchQuery. The scroll and search
 * listeners are separate classes given this activity, and the static accessors expose its private
 * state to them. A successful add finishes the screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.signups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.ui.signups.di.SearchCloseListener;
import app.ui.signups.di.SearchHideClickListener;
import app.ui.signups.di.SearchTextListener;
import app.ui.signups.di.SignUpsMvpPresenter;
import app.ui.signups.di.SignUpsMvpView;
import app.ui.signups.di.SignUpsNoopClickListener;
import app.ui.signups.di.SignUpsScrollListener;

import java.util.ArrayList;
import java.util.Timer;

import javax.inject.Inject;

/**
 * The students who signed up in the app and are in none of the tutor's batches (paged, searched
 * by name or number); the ones the tutor picks join the batch the screen was opened for.
 */
public class SignUpsActivity extends BaseActivity implements SignUpsMvpView {

    /**
     * Intent extra key for the batch; onCreate reads it back and uses its name and id.
     */
    public static final String PARAM_BATCH = "param_batch";

    @Inject
    public SignUpsMvpPresenter<SignUpsMvpView> presenter;

    public TextView tv_search;
    public SearchView search_view;
    public TextView tv_list_title;
    public TextView tv_no_signups;
    public RecyclerView rv_signups;

    private Unbinder unbinder;
    private BatchBaseModel batch;
    private SignUpsAdapter adapter;
    /**
     * Replaced through setSearchTimer; onDestroy cancels whichever timer is held then.
     */
    private Timer searchTimer = new Timer();
    /**
     * null means no search is active.
     */
    private String searchQuery;
    /**
     * 1: only the students who are in none of the tutor's batches.
     */
    private final int startOffset = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Intent getIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, SignUpsActivity.class).putExtra(PARAM_BATCH, batch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_ups);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // There is no null check: the screen must be started with the batch extra, as getIntent
        // supplies, for the title line below.
        batch = getIntent().getParcelableExtra(PARAM_BATCH);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_to_batch, batch.getName()));
        adapter = new SignUpsAdapter(this);
        rv_signups.setLayoutManager(new LinearLayoutManager(this));
        rv_signups.setAdapter(adapter);
        rv_signups.addOnScrollListener(new SignUpsScrollListener(this));
        search_view.setOnQueryTextListener(new SearchTextListener(this));
        search_view.setOnCloseListener(new SearchCloseListener(this));
        search_view.setOnSearchClickListener(new SearchHideClickListener(this));
        tv_list_title.setOnClickListener(new SignUpsNoopClickListener(this));
        findViewById(R.id.tv_add_to_batch).setOnClickListener(view -> onAddToBatchClicked());
        // The first load comes last, once the adapter exists for showSignUps, with the clear flag
        // set and no query.
        presenter.loadSignUps(true, startOffset, null);
    }

    @Override
    protected void onDestroy() {
        searchTimer.cancel();
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public static Handler getHandler(SignUpsActivity activity) {
        return activity.handler;
    }

    public static Timer getSearchTimer(SignUpsActivity activity) {
        return activity.searchTimer;
    }

    public static void setSearchTimer(SignUpsActivity activity, Timer timer) {
        activity.searchTimer = timer;
    }

    public static String getSearchQuery(SignUpsActivity activity) {
        return activity.searchQuery;
    }

    public static int getStartOffset(SignUpsActivity activity) {
        return activity.startOffset;
    }

    /**
     * Shows the sign-ups that match the query, or all of them again for an empty one.
     */
    public static void searchSignUps(SignUpsActivity activity, String query) {
        // Example: "" or null becomes null, "abc" stays "abc".
        activity.searchQuery = TextUtils.isEmpty(query) ? null : query;
        // Passing true again asks for a fresh list instead of the next page.
        activity.presenter.loadSignUps(true, activity.startOffset, activity.searchQuery);
    }

    public void onSearchClicked() {
        search_view.setIconified(false);
        // Hides the search label while the search field is open.
        tv_search.setVisibility(View.GONE);
    }

    private void onAddToBatchClicked() {
        ArrayList<Integer> picked = adapter.getPickedIds();
        // With nothing picked only a message is shown and no request is made.
        if (picked.isEmpty()) {
            showMessage(getString(R.string.pick_signups));
        } else {
            presenter.addStudentsToSingleBatch(startOffset, picked, batch.getBatchId());
        }
    }

    @Override
    public void showSignUps(boolean clearList, SignUpsModel signUpsModel) {
        // clearList true replaces the rows; false appends the page after those already loaded.
        adapter.addUsers(clearList, signUpsModel.getSignUps().getUsersList());
        // Shown when no rows remain after the page is applied.
        tv_no_signups.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The screen adds to the batch it was opened for, so it asks for no list of batches.
     */
    @Override
    public void showBatches(ArrayList<BatchBaseModel> data) {
    }

    @Override
    public void setSearchMode(boolean searchMode) {
        // The title switches between the search-results and new-sign-ups labels.
        tv_list_title.setText(searchMode ? R.string.search_results : R.string.new_signups);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void onStudentsAdded() {
        // RESULT_OK tells the opener that students were added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onContactsAdded() {
        // Adding contacts ends the screen the same way.
        onStudentsAdded();
    }

    @Override
    public void showInvalidMobileError() {
        showMessage(getString(R.string.enter_valid_mobile));
    }
}
