/*
 * Hosts the multi-item list. The items passed to newInstance travel in the arguments bundle, are
 * cast back to Selectable in initViews and go into a new SelectMultiItemAdapter. The host activity
 * must implement OnItemsSelectedListener, because onAttach casts the context to it. That host
 * supplies the adapter's selection listener and receives the picked items on Done. Search text
 * goes to a query listener built on this fragment.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.content.Context;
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

import app.base.BaseFragment;
import app.ui.selector.multi.MultiSearchQueryListener;

import java.util.ArrayList;

/**
 * Lists items to pick any number of, with a search over their names; Done hands the picked ones
 * to the host.
 */
public class SelectMultiItemFragment extends BaseFragment {

    /**
     * The host, told of the picked items on Done.
     */
    public interface OnItemsSelectedListener {
        void onItemsSelected(ArrayList<Selectable> items);

        /**
         * Hears each item being picked or unpicked.
         */
        SelectMultiItemAdapter.SelectionListener getSelectionListener();
    }

    private static final String PARAM_ITEMS = "param_items";

    public RecyclerView rv_items;
    public SearchView search_view;
    public TextView tv_search;
    public Button b_done;

    public SelectMultiItemAdapter adapter;
    public OnItemsSelectedListener listener;

    public static SelectMultiItemFragment newInstance(ArrayList<? extends Parcelable> items) {
        Bundle args = new Bundle();
        // The copy keeps later changes to the caller's list out of the bundle. Every element must
        // also be Selectable, or the cast in initViews throws ClassCastException.
        args.putParcelableArrayList(PARAM_ITEMS, new ArrayList<>(items));
        SelectMultiItemFragment fragment = new SelectMultiItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement OnItemsSelectedListener.
        listener = (OnItemsSelectedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_items, container, false);
        // Binds the views and hands the unbinder to the base fragment, which releases the bindings
        // later.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void initViews(View view) {
        rv_items.setLayoutManager(new LinearLayoutManager(getActivity()));
        search_view.setOnQueryTextListener(new MultiSearchQueryListener(this));
        // A missing bundle or list leaves adapter null, and onDoneClicked then does nothing.
        ArrayList<Parcelable> items = getArguments() != null ? getArguments().getParcelableArrayList(PARAM_ITEMS) : null;
        if (items != null) {
            ArrayList<Selectable> selectables = new ArrayList<>();
            for (Parcelable item : items) {
                selectables.add((Selectable) item);
            }
            setItems(selectables);
        }
    }

    /**
     * Shows the items to pick from, with a new adapter.
     */
    public void setItems(ArrayList<Selectable> items) {
        // Each call builds a new adapter, so earlier picks survive only through the flags the
        // items themselves still carry.
        adapter = new SelectMultiItemAdapter(getActivity(), items);
        adapter.setSelectionListener(listener.getSelectionListener());
        rv_items.setAdapter(adapter);
    }

    public void onSearchClicked() {
        // The first tap hides the label and expands the search; once it is expanded, further taps
        // change nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    public void onDoneClicked() {
        if (adapter != null) {
            // Passes on the picks in list order, including items that the current search hides.
            listener.onItemsSelected(adapter.getSelectedItems());
        }
    }

    public static SelectMultiItemAdapter getAdapter(SelectMultiItemFragment fragment) {
        return fragment.adapter;
    }
}
