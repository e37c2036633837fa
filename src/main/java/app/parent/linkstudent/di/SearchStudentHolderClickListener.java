/*
 * Butterknife click listener for a search result row that forwards each accepted click to the view
 * holder's onClick(). Its base class ignores repeat clicks until the main thread has handled the
 * previous one.
 */
package app.parent.linkstudent.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.parent.linkstudent.SearchStudentAdapter;
import co.valmera.app.ui.parent.linkstudent.SearchStudentAdapter$SearchStudentViewHolder_ViewBinding;

public class SearchStudentHolderClickListener extends DebouncingOnClickListener {

    public final SearchStudentAdapter$SearchStudentViewHolder_ViewBinding binding;
    public final SearchStudentAdapter.SearchStudentViewHolder holder;

    public SearchStudentHolderClickListener(SearchStudentAdapter$SearchStudentViewHolder_ViewBinding binding, SearchStudentAdapter.SearchStudentViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        holder.onClick();
    }
}
