/*
 * Builds a searchable, tickable list from the two intent lists and leaves the rest to listeners
 * built on this activity. The adapter reports ticks to one such listener, and typed text is pushed
 * into searchSubject. The confirm button's listener receives the adapter so it can read the
 * result. Text passes through a 300 ms debounce and is then filtered on the main thread, so a
 * quick burst of keystrokes runs one search. The subscription lives from onCreate until onDestroy.
 */
package co.valmera.app.ui.common.utils.multipleselection;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;

import app.payment.selection.BatchConfirmListener;
import app.payment.selection.BatchCountUpdater;
import app.payment.selection.ErrorLogger;
import app.payment.selection.QueryConsumer;
import app.payment.selection.SearchEnabler;
import app.payment.selection.SearchTextWatcher;
import app.payment.selection.SelectableAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Picks two or more batches (the items of "extra_selectable_items", those of
 * "extra_selected_items" ticked) with a search; the ticked ones go back under the same keys.
 */
public class MultipleSelectionActivity extends BaseActivity {

    public ArrayList<Selectable> selectableItems;
    public ArrayList<Selectable> selectedItems;
    public PublishSubject<String> searchSubject = PublishSubject.create();
    public EditText searchEditText;

    private Disposable searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_selection);
        // Null when the extra is absent; the adapter receives it unchanged.
        selectableItems = getIntent().getParcelableArrayListExtra("extra_selectable_items");
        selectedItems = getIntent().getParcelableArrayListExtra("extra_selected_items");
        // A missing ticked list means nothing starts ticked.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        SelectableAdapter adapter = new SelectableAdapter(selectableItems);
        adapter.selectItems(selectedItems);
        adapter.setListener(new BatchCountUpdater(this));
        // Applies an empty query once, before the list is attached and before any text arrives.
        adapter.filter("");
        RecyclerView list = findViewById(R.id.rv_selectable_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        searchEditText = findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.tv_search).setOnClickListener(new SearchEnabler(this));
        // debounce passes a text on only after 300 ms with no newer one, so typing "ab" and then
        // pausing runs one search for "ab". debounce runs on a background timer, which is why
        // observeOn comes before the adapter is touched.
        searchSubscription = searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryConsumer(adapter), ErrorLogger.INSTANCE);
        findViewById(R.id.btn_create_batch_announcement).setOnClickListener(new BatchConfirmListener(this, adapter));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending debounced query from reaching the adapter after the activity
        // is gone.
        searchSubscription.dispose();
        super.onDestroy();
    }
}
