/*
 * Shows a single-item list built from the arguments bundle, with this fragment acting as the
 * adapter's empty-state listener that shows or hides tv_empty. The host must call setDoneListener
 * for Done to have any effect, and the pick itself is read from the adapter that getAdapter
 * exposes. Searches go to a query listener built on this fragment, and resetSearch hides the note
 * between searches.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.Selectable;

import app.android.core.ui.common.dialog.listener.ActionDoneListener;
import app.base.BaseFragment;
import app.ui.selector.single.SingleSearchQueryListener;

import java.util.ArrayList;

/**
 * Lists items to pick one of, with a search over their names; Done hands the choice to the done
 * listener that the host gives.
 */
public class SelectSingleItemFragment extends BaseFragment implements SelectSingleItemAdapter.EmptyStateListener {

    private static final String PARAM_ITEMS = "param_items";

    public RecyclerView rv_items;
    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_empty;
    public Button b_done;

    public SelectSingleItemAdapter adapter;
    public ActionDoneListener doneListener;

    public static SelectSingleItemFragment newInstance(ArrayList<? extends Parcelable> items) {
        Bundle args = new Bundle();
        // The copy keeps later changes to the caller's list out of the bundle. Every element must
        // be Selectable, or the cast in initViews throws.
        args.putParcelableArrayList(PARAM_ITEMS, new ArrayList<>(items));
        SelectSingleItemFragment fragment = new SelectSingleItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDoneListener(ActionDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_items, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void initViews(View view) {
        ArrayList<Selectable> items = new ArrayList<>();
        // Unlike the multi-item picker, this reads the bundle and list with no null check. A
        // fragment made through newInstance always has both.
        for (Parcelable item : getArguments().<Parcelable>getParcelableArrayList(PARAM_ITEMS)) {
            items.add((Selectable) item);
        }
        adapter = new SelectSingleItemAdapter(getActivity(), items);
        // Set before showEmpty below, so that the first check reaches tv_empty.
        adapter.emptyStateListener = this;
        rv_items.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_items.setAdapter(adapter);
        search_view.setOnQueryTextListener(new SingleSearchQueryListener(this));
        // Shows the whole list, and shows the note only when no items were passed.
        adapter.showEmpty();
    }

    @Override
    public void showEmpty() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        tv_empty.setVisibility(View.GONE);
    }

    public void onSearchClicked() {
        // The first tap hides the label and expands the search; later taps change nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    public void onDoneClicked() {
        // Without a done listener, a tap on Done is ignored.
        if (doneListener != null) {
            doneListener.submitSelection();
        }
    }

    /**
     * A new search starts: the note of the last one goes.
     */
    public static void resetSearch(SelectSingleItemFragment fragment) {
        fragment.hideEmpty();
    }

    public static SelectSingleItemAdapter getAdapter(SelectSingleItemFragment fragment) {
        return fragment.adapter;
    }
}
