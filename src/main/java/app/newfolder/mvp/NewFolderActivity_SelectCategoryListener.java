/*
 * Forwards clicks on the category-selection control to NewFolderActivity.onSelectCategoryClicked.
 * Extending ButterKnife's DebouncingOnClickListener means each click arrives through doClick, with
 * quick repeat clicks filtered out, and the view binding is held alongside the target activity.
 */
package app.newfolder.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity_ViewBinding;

public class NewFolderActivity_SelectCategoryListener extends DebouncingOnClickListener {
    public final NewFolderActivity activity;
    public final NewFolderActivity_ViewBinding binding;

    public NewFolderActivity_SelectCategoryListener(NewFolderActivity_ViewBinding binding, NewFolderActivity activity) {
        this.binding = binding;
        this.activity  = activity;
    }


    @Override
    public void doClick(View v) {
        activity.onSelectCategoryClicked();
    }
}
