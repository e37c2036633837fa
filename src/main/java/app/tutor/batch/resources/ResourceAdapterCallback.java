/*
 * Adapter callback that turns video-list events into fragment actions. Play and options taps must
 * pass two permission gates, opening a video starts PlayVideoActivity, and list changes refresh
 * the fragment's empty view.
 */
package app.tutor.batch.resources;

import android.content.Intent;
import android.view.View;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

public class ResourceAdapterCallback implements VideoResourceAdapter.Callback {

    public final ResourcesFragment fragment;

    public ResourceAdapterCallback(ResourcesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPlayVideo(ResourceItem resourceItem) {
        // Without manage rights the tap is ignored silently. With manage rights but no resource
        // permission, a toast asks the user to get permission from the owner.
        if (ResourcesFragment.getParentListener(fragment).canManageResources()) {
            if (ResourcesFragment.hasResourcePermission(fragment))
                ResourcesFragment.handleResourceClick(fragment, resourceItem);
            else
                fragment.showToast("Ask batch owner for permission !!");
        }
    }

    @Override
    public void onOpenVideo(ResourceItem resourceItem) {
        Intent intent = new Intent(fragment.getActivity(), PlayVideoActivity.class);
        intent.putExtra("param_video_id", resourceItem.getKey());
        fragment.startActivity(intent);
    }

    @Override
    public void onOptionsClicked(ResourceItem resourceItem) {
        // The same two gates as onPlayVideo apply here, and a tap that passes both ends in
        // showResourceOptions for the item.
        if (ResourcesFragment.getParentListener(fragment).canManageResources()) {
            if (ResourcesFragment.hasResourcePermission(fragment))
                ResourcesFragment.showResourceOptions(fragment, resourceItem);
            else
                fragment.showToast("Ask batch owner for permission !!");
        }
    }

    @Override
    public void onDataSetChanged() {
        ResourcesFragment.updateEmptyView(fragment);
    }

    @Override
    public void onListEmptyChanged(boolean isEmpty) {
        // This decides from the video adapter's item count, not from the isEmpty argument. When
        // that count is zero, the empty view is refreshed and its sub-message is hidden.
        if (ResourcesFragment.getVideoResourceAdapter(fragment).getItemCount() == 0
                && ResourcesFragment.getVideoResourceAdapter(fragment).getItemCount() == 0) {
            ResourcesFragment.updateEmptyView(fragment);
            fragment.tv_empty_sub_msg.setVisibility(View.GONE);
        }
    }
}
