/*
 * ButterKnife click listener for the done button on the topic screen. DebouncingOnClickListener
 * filters out rapid repeat clicks before doClick, which forwards to the fragment's onDoneClicked.
 */
package app.tutor.selecttopic.injection;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment_ViewBinding;

public class SelectTopicDoneClickListener extends DebouncingOnClickListener {
    public final SelectTopicFragment_ViewBinding viewBinding;
    public final SelectTopicFragment fragment;

    public SelectTopicDoneClickListener(SelectTopicFragment_ViewBinding viewBinding, SelectTopicFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    /**
     * This is reached only for clicks that pass the debounce, so a quick double tap does not call
     * onDoneClicked twice.
     */
    @Override
    public void doClick(View v) {
        fragment.onDoneClicked();
    }
}
