/*
 * Binds the student search activity's views for ButterKnife.bind. The constructor looks up each
 * view in the source, stores it in the activity's fields and sets the search row's click listener.
 * unbind clears all of them. The one-argument constructor uses the window's decor view as the
 * source.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.parent.linkstudent.di.SearchStudentSearchClickListener;

/**
 * Connects the student search layout to the activity's fields; the search row opens the search.
 */
public class SearchStudentActivity_ViewBinding implements Unbinder {
    public SearchStudentActivity target;
    public View searchLayoutView;

    public SearchStudentActivity_ViewBinding(SearchStudentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchStudentActivity_ViewBinding(SearchStudentActivity target, View source) {
        this.target = target;
        // Each lookup throws if the view is absent or of another type; the quoted text names the
        // field in that error.
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_no_students = Utils.findRequiredViewAsType(source, R.id.tv_no_students, "field 'tv_no_students'", TextView.class);
        target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
        // The description names onSearchClicked, the method the search row's click leads to; the
        // listener gets the target so it can reach it.
        searchLayoutView = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchLayoutView.setOnClickListener(new SearchStudentSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        SearchStudentActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to the views once unbound.
        target.search_view = null;
        target.tv_search = null;
        target.tv_no_students = null;
        target.rv_students = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
