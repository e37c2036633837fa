/*
 * Lists chat users page by page and lets the user search and filter them before acting on the
 * picked ones. Searches flow from the text field through searchSubject to SearchQueryConsumer.
 * Filter choices come back from FilterBottomSheet through applyFilters. Both paths end in
 * presenter.loadRecipientPage, whose answers arrive in showUsers or showFilters. The three filter
 * maps are shared between this screen, each new filter sheet and every reload, so the sheet opens
 * with the last choices checked.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.data.model.chatV2.filters.FiltersData;
import co.valmera.app.data.model.chatV2.filters.UserType;
import co.valmera.app.ui.base.BaseActivity;

import app.chat.listeners.FilterBottomSheet;
import app.chat.recipient.ChatUsersView;
import app.chat.recipient.ProceedClickListener;
import app.chat.recipient.RecipientAdapter;
import app.chat.recipient.RecipientPresenter;
import app.chat.recipient.RecipientScrollListener;
import app.chat.recipient.RecipientSelectionListener;
import app.chat.recipient.SearchQueryConsumer;
import app.chat.recipient.SearchTextWatcher;
import app.chat.recipient.SelectDoneClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the users of the chat, searched and filtered by kind of user, batch and course. Its mode
 * ("extra_type") says what follows: "start_a_conversation" opens the chat with the user tapped;
 * "broadcast" and "start_group_chat" go on with the users checked; "update_group_chat" adds them
 * to the group ("PARAM_CONVERSATION_ID").
 */
public class SelectRecipientActivity extends BaseActivity implements ChatUsersView {

    /**
     * Attached in onCreate before the first load is asked for, and detached in onDestroy.
     */
    public RecipientPresenter<ChatUsersView> presenter;
    public RecipientAdapter adapter;
    public String mode;
    public String message;
    public String attachment;
    public String groupName;
    /**
     * The group being edited. It is -1 when the intent has no PARAM_CONVERSATION_ID, and it is
     * passed as is to every page load.
     */
    public int chatId;
    public EditText searchEditText;
    /**
     * Emits each search query; the distinctUntilChanged in onCreate lets the same query through
     * only once in a row.
     */
    public PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * Keyed by id. As applyFilters assigns them, A holds the chosen batches, B the courses and C
     * the kinds of user; the same maps are handed to the next filter sheet.
     */
    public HashMap<Integer, UserType> filterIdsA = new HashMap<>();
    public HashMap<Integer, UserType> filterIdsB = new HashMap<>();
    public HashMap<Integer, UserType> filterIdsC = new HashMap<>();
    public TextView tvTotal;
    private Disposable searches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recipient);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        mode = getIntent().getStringExtra("extra_type");
        message = getIntent().getStringExtra("extra_message");
        attachment = getIntent().getStringExtra("extra_attachment");
        groupName = getIntent().getStringExtra("PARAM_GROUP_NAME");
        chatId = getIntent().getIntExtra("PARAM_CONVERSATION_ID", -1);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().hasExtra("extra_title")
                ? getIntent().getStringExtra("extra_title") : getString(R.string.select_recipients));
        searchEditText = findViewById(R.id.et_search);
        tvTotal = findViewById(R.id.tv_total);
        // Only start_a_conversation picks a single user by tap, so there the rows are not
        // checkable and the header and proceed button are hidden. A null mode counts as
        // selectable.
        boolean selectable = !"start_a_conversation".equals(mode);
        adapter = new RecipientAdapter(this, selectable);
        adapter.setListener(new RecipientSelectionListener(this));
        RecyclerView recipients = findViewById(R.id.rv_recipients);
        recipients.setLayoutManager(new LinearLayoutManager(this));
        recipients.setAdapter(adapter);
        recipients.addOnScrollListener(new RecipientScrollListener(this));
        findViewById(R.id.tv_header).setVisibility(selectable ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_proceed).setVisibility(selectable ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_proceed).setOnClickListener(new ProceedClickListener(this));
        findViewById(R.id.tv_filter).setOnClickListener(new SelectDoneClickListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // Kept so onDestroy can dispose of it; until then the subject holds the consumer, and with
        // it this activity.
        searches = searchSubject.distinctUntilChanged().subscribe(new SearchQueryConsumer(this));
        // First page with no query and no filters. applyFilters later repeats the call with the
        // typed text and the chosen ids.
        presenter.loadRecipientPage(chatId, true, "", new java.util.HashSet<>(), new java.util.HashSet<>(), new java.util.HashSet<>());
    }

    @Override
    protected void onDestroy() {
        searches.dispose();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * True for any text, even spaces alone, because the length is not trimmed.
     */
    public boolean isSearchActive() {
        return searchEditText.getText().length() > 0;
    }

    /**
     * Also pushes the empty query straight into the subject, besides clearing the field. If the
     * last query was already empty, distinctUntilChanged drops it.
     */
    public void clearSearch() {
        searchEditText.setText("");
        searchSubject.onNext("");
    }

    /**
     * The filters chosen in the filter sheet: the list is loaded anew with them.
     */
    public void applyFilters(List<UserType> recipients, List<UserType> batches, List<UserType> courses,
                             HashMap<Integer, UserType> selectedRecipients, HashMap<Integer, UserType> selectedBatches,
                             HashMap<Integer, UserType> selectedCourses) {
        // The maps are kept by reference, so the next filter sheet starts from these choices. The
        // load gets new sets copied from the keys, in the order batches, courses, kinds of user.
        // Example: batches {3, 7} with no courses or kinds give {3, 7}, {} and {}, plus the
        // current search text.
        filterIdsA = selectedBatches;
        filterIdsB = selectedCourses;
        filterIdsC = selectedRecipients;
        presenter.loadRecipientPage(chatId, true, searchEditText.getText().toString(), new java.util.HashSet<>(filterIdsA.keySet()),
                new java.util.HashSet<>(filterIdsB.keySet()), new java.util.HashSet<>(filterIdsC.keySet()));
    }

    @Override
    public void showUsers(boolean append, ArrayList<ChatUser> users, int totalCount) {
        adapter.updateUsers(append, users);
        // The label shows totalCount as given, not the number of rows the adapter holds after the
        // update.
        tvTotal.setText(getString(R.string.recipients_found, totalCount));
    }

    /**
     * The filters to choose from, in the filter sheet.
     */
    @Override
    public void showFilters(boolean append, FiltersData data) {
        // The lists go in the order kinds of user, batches, courses, and the maps follow in the
        // same order (C, A, B), so each list gets its own earlier choices.
        new FilterBottomSheet(data.getData().getUserTypes(), data.getData().getBatchData().getBatchesList(),
                data.getData().getCourseData().getCoursesList(), filterIdsC, filterIdsA, filterIdsB)
                .show(getSupportFragmentManager(), "filters");
    }

    /**
     * The users were added to the group.
     */
    @Override
    public void onGroupCreated() {
        // No data goes back here, unlike the result that onActivityResult passes on.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a group or a broadcast was made with the users picked here
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {
            // The finished screen's data is handed on unchanged to whoever opened this one. Any
            // other result keeps this screen open.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
