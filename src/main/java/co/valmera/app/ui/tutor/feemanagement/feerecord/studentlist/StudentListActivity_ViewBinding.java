/*
 * Binds the student list screen's views into the StudentListActivity fields and attaches click
 * listeners to its search and select-all text views; unbind undoes both. The constructor looks
 * each view up by id in source, so source must already hold the inflated layout. A missing or
 * wrongly typed view makes the ButterKnife lookup throw, and the description string names the
 * field in that error. The two clickable views are kept in fields here so that unbind can remove
 * their listeners after the target's fields are cleared.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feerecord.studentlist.CheckSelectionClickListener;
import app.feerecord.studentlist.SearchClickListener;

/**
 * Connects the student list's views to the activity and routes its search and select-all taps.
 */
public class StudentListActivity_ViewBinding implements Unbinder {
    public StudentListActivity target;
    public View searchView;
    public View checkSelectionView;

    public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
        this.target = target;
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
        // For a view that takes a tap, the plain view is found first so that the same instance can
        // be cast into the field, kept for unbind and given a listener that holds both this
        // binding and the target.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_check_selection, "field 'tv_check_selection' and method 'checkSelection'");
        target.tv_check_selection = Utils.castView(view, R.id.tv_check_selection, "field 'tv_check_selection'", TextView.class);
        checkSelectionView = view;
        view.setOnClickListener(new CheckSelectionClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentListActivity target = this.target;
        // Clearing target first makes a second unbind call throw here instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.search_view = null;
        target.rv_students = null;
        target.tv_filter = null;
        target.btn_done = null;
        target.tv_search = null;
        target.tv_check_selection = null;
        searchView.setOnClickListener(null);
        checkSelectionView.setOnClickListener(null);
        searchView = checkSelectionView = null;
    }
}
