/*
 * Click listener whose tap makes the presenter fetch the tag list, which the presenter then passes
 * to the view through showCategories.
 */
package app.tutor.batch.resources;

import android.view.View;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

public class ResourceRefreshClickListener implements View.OnClickListener {

    public final ResourcesFragment fragment;

    public ResourceRefreshClickListener(ResourcesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View  v) {
        fragment.presenter.deleteAllSelectedResources();
    }
}
