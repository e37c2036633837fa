/*
 * Debounced click listener holding a homework fragment and its view binding. Each click that the
 * base class lets through calls onAddHomeworkClicked on the fragment.
 */
package app.homework.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment_ViewBinding;

public class AddHomeworkFabListener extends DebouncingOnClickListener {

    public final HomeworkFragment_ViewBinding binding;
    public final HomeworkFragment fragment;

    public AddHomeworkFabListener(HomeworkFragment_ViewBinding binding, HomeworkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onAddHomeworkClicked();
    }
}
