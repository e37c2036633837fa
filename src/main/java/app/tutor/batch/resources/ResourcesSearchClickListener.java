/*
 * Debounced click on the fragment's search control that calls onSearchClicked. Taps that arrive
 * before the listener re-enables itself on the main thread are ignored, so a burst of taps gives
 * one call.
 */
package app.tutor.batch.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment_ViewBinding;

public class ResourcesSearchClickListener extends DebouncingOnClickListener {

    public final ResourcesFragment fragment;
    public final ResourcesFragment_ViewBinding binding;

    public ResourcesSearchClickListener(ResourcesFragment_ViewBinding binding, ResourcesFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onSearchClicked();
    }
}
