/*
 * Click listener that calls the static openAddResource on the given ResourcesFragment each time
 * the view is tapped.
 */
package app.tutor.batch.resources;

import android.view.View;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

public class AddResourceClickListener implements View.OnClickListener {


    public final ResourcesFragment fragment;

    public AddResourceClickListener(ResourcesFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        ResourcesFragment.openAddResource(fragment);
    }
}
