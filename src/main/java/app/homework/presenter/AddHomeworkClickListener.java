/*
 * Click listener, built with a homework fragment and its view binding, that calls the fragment's
 * onAddHomeworkClicked. The debouncing base class filters rapid repeat clicks before doClick runs.
 */
package app.homework.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment_ViewBinding;

public class AddHomeworkClickListener extends DebouncingOnClickListener {

    public final HomeworkFragment fragment;
    public final HomeworkFragment_ViewBinding binding;

    public AddHomeworkClickListener(HomeworkFragment_ViewBinding binding, HomeworkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onAddHomeworkClicked();
    }
}
