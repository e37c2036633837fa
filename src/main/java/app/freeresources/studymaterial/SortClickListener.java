/*
 * Forwards a click to the fragment's onSortClicked handler. ButterKnife's
 * DebouncingOnClickListener ignores rapid repeat clicks before doClick runs. The stored binding
 * reference is never read.
 */
package app.freeresources.studymaterial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment_ViewBinding;

public class SortClickListener extends DebouncingOnClickListener {
    public final StudyMaterialFragment_ViewBinding binding;
    public final StudyMaterialFragment fragment;

    public SortClickListener(StudyMaterialFragment_ViewBinding binding, StudyMaterialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onSortClicked();
    }
}
