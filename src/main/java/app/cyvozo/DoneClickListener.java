package app.cyvozo;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;
import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment_ViewBinding;

/**
 * Click handler for the done button; hands the click straight to the fragment. The binding is kept
 * but never read.
 */
public class DoneClickListener extends b_2 {

    private final CyvoZoFragment fragment;
    private final CyvoZoFragment_ViewBinding binding;

    public DoneClickListener(CyvoZoFragment_ViewBinding binding, CyvoZoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onDoneClicked();
    }
}
