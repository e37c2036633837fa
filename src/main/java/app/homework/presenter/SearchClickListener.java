/*
 * Debounced click listener holding a homework fragment and its view binding. Each click the
 * ButterKnife base class lets through calls the fragment's onSearchClicked.
 */
package app.homework.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {

    public final HomeworkFragment fragment;
    public final HomeworkFragment_ViewBinding binding;

    public SearchClickListener(HomeworkFragment_ViewBinding binding, HomeworkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onSearchClicked();
    }
}
