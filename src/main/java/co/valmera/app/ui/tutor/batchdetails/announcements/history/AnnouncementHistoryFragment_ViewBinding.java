/*
 * Finds each required view of the notices layout and stores it on the fragment's public fields. It
 * also sets click listeners on the search label and the empty-state add label that call into the
 * fragment. unbind undoes all of this once, nulling the fragment's fields and dropping both
 * listeners so no view is held after the layout is gone.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.announcements.history.AddNoticeFragmentClickListener;
import app.tutor.announcements.history.SearchClickListener;

/**
 * Connects the notices tab's views to the fragment and routes the search and add taps to it.
 */
public class AnnouncementHistoryFragment_ViewBinding implements Unbinder {
    public AnnouncementHistoryFragment target;
    public View searchView;
    public View addView;

    public AnnouncementHistoryFragment_ViewBinding(AnnouncementHistoryFragment target, View source) {
        this.target = target;
        // Utils.findRequiredView fails with the quoted description when a view id is missing, so
        // every one of these ids must exist in the layout.
        target.ll_top_bar = Utils.findRequiredView(source, R.id.ll_top_bar, "field 'll_top_bar'");
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        target.ll_no_notices = Utils.findRequiredView(source, R.id.ll_no_notices, "field 'll_no_notices'");
        target.rv_notices = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'rv_notices'", RecyclerView.class);
        // tv_search is also kept here as searchView, so unbind can still drop its listener after
        // the fragment's field is nulled.
        searchView = target.tv_search;
        searchView.setOnClickListener(new SearchClickListener(this, target));
        addView = Utils.findRequiredView(source, R.id.tv_add_notice_empty, "method 'onAddNoticeClicked'");
        addView.setOnClickListener(new AddNoticeFragmentClickListener(this, target));
    }

    @Override
    public void unbind() {
        AnnouncementHistoryFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        searchView.setOnClickListener(null);
        addView.setOnClickListener(null);
        searchView = addView = null;
        target.ll_top_bar = null;
        target.search_view = null;
        target.tv_search = null;
        target.ll_no_notices = null;
        target.rv_notices = null;
    }
}
