/*
 * Sends a click to the same onAddFolderClicked handler as AddFolderClickListener, so both views
 * start the same add-folder flow. ButterKnife's DebouncingOnClickListener ignores rapid repeat
 * clicks, and the stored binding is never read.
 */
package app.freeresources.studymaterial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment_ViewBinding;

public class AddFolderFabClickListener extends DebouncingOnClickListener {

    public final StudyMaterialFragment_ViewBinding binding;
    public final StudyMaterialFragment fragment;

    public AddFolderFabClickListener(StudyMaterialFragment_ViewBinding binding, StudyMaterialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onAddFolderClicked();
    }
}
