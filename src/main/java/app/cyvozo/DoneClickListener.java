/*
 * Debounced click handler that calls the fragment's onDoneClicked. Extending
 * DebouncingOnClickListener means rapid repeated taps lead to one doClick instead of one per tap.
 * It holds the view binding alongside the fragment.
 */
package app.cyvozo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;
import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment_ViewBinding;

public class DoneClickListener extends DebouncingOnClickListener {

    private final CyvoZoFragment fragment;
    private final CyvoZoFragment_ViewBinding binding;

    public DoneClickListener(CyvoZoFragment_ViewBinding binding, CyvoZoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDoneClicked();
    }
}
