/*
 * Finds the homework tab's search field, search text, add buttons, empty-state text and list in
 * the inflated layout, and stores them on the fragment. It then attaches three click listeners,
 * each built with this binding and the fragment. unbind reverses all of it: it removes the
 * listeners, nulls every view field, and throws if it is called a second time. After unbind the
 * fragment must not touch these fields until it is bound again.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.homework.presenter.AddHomeworkClickListener;
import app.homework.presenter.AddHomeworkFabListener;
import app.homework.presenter.SearchClickListener;

/**
 * Connects the homework tab's views to the fragment and routes its clicks to it.
 */
public class HomeworkFragment_ViewBinding implements Unbinder {
    public HomeworkFragment target;
    /**
     * Holds exactly the views that got listeners, in the order the constructor indexes them, so
     * that unbind can clear every one.
     */
    public View[] clickViews;

    public HomeworkFragment_ViewBinding(HomeworkFragment target, View source) {
        this.target = target;
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        target.tv_add_homework = Utils.findRequiredViewAsType(source, R.id.tv_add_homework, "field 'tv_add_homework' and method 'onAddHomeworkClicked'", TextView.class);
        target.fab_add_homework = Utils.findRequiredView(source, R.id.fab_add_homework, "field 'fab_add_homework' and method 'onAddHomeworkClicked'");
        target.tv_no_homework = Utils.findRequiredViewAsType(source, R.id.tv_no_homework, "field 'tv_no_homework'", TextView.class);
        target.rv_homeworks = Utils.findRequiredViewAsType(source, R.id.rv_homeworks, "field 'rv_homeworks'", RecyclerView.class);
        // Indices 0 and 1 are two separate add-homework views, the text button and the floating
        // button, and each has its own listener class. Index 2 is the search text.
        clickViews = new View[]{target.tv_add_homework, target.fab_add_homework, target.tv_search};
        clickViews[0].setOnClickListener(new AddHomeworkClickListener(this, target));
        clickViews[1].setOnClickListener(new AddHomeworkFabListener(this, target));
        clickViews[2].setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        HomeworkFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeat call fails
        // at once instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.search_view = null;
        target.tv_search = null;
        target.tv_add_homework = null;
        target.fab_add_homework = null;
        target.tv_no_homework = null;
        target.rv_homeworks = null;
    }
}
