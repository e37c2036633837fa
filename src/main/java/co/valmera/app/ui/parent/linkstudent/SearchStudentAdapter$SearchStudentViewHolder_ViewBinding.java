/*
 * Puts a search-result row's name and mobile text views into its holder and sends a tap anywhere
 * on the row through SearchStudentHolderClickListener; unbind undoes this once, clearing the
 * holder's fields and the row's listener.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.parent.linkstudent.di.SearchStudentHolderClickListener;

/**
 * Wires a found student's row to its view holder; a tap on the row offers to link the student.
 */
public class SearchStudentAdapter$SearchStudentViewHolder_ViewBinding implements Unbinder {
    public SearchStudentAdapter.SearchStudentViewHolder target;
    public View rowView;

    public SearchStudentAdapter$SearchStudentViewHolder_ViewBinding(SearchStudentAdapter.SearchStudentViewHolder target, View source) {
        this.target = target;
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_student_mobile = Utils.findRequiredViewAsType(source, R.id.tv_student_mobile, "field 'tv_student_mobile'", TextView.class);
        // The row itself is kept so that unbind can remove the click listener set on the next
        // line.
        rowView = source;
        rowView.setOnClickListener(new SearchStudentHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        SearchStudentAdapter.SearchStudentViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_student_name = null;
        target.tv_student_mobile = null;
        rowView.setOnClickListener(null);
        rowView = null;
    }
}
