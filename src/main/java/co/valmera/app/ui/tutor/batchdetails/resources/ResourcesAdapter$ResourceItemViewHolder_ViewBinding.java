/*
 * Binds one resource row. The title and details texts become holder fields, and the options icon,
 * play icon and title each get a click listener built with this binding and the holder. The title
 * is therefore both displayed and tappable. unbind removes the three listeners, nulls both fields,
 * and fails if it is run twice.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batch.resources.ResourceOptionsClickListener;
import app.tutor.batch.resources.ResourceVideoPlayClickListener;
import app.tutor.batch.resources.ResourceTitleClickListener;

/**
 * Connects a video row's views to its holder: its play button and title play it, its options
 * button offers its options.
 */
public class ResourcesAdapter$ResourceItemViewHolder_ViewBinding implements Unbinder {
    public ResourcesAdapter.ResourceItemViewHolder target;
    public View[] clickViews;

    public ResourcesAdapter$ResourceItemViewHolder_ViewBinding(ResourcesAdapter.ResourceItemViewHolder target, View source) {
        this.target = target;
        // The description text appears only in the error thrown when the row layout lacks the id.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title' and method 'onPlayResourceVideoClicked'", TextView.class);
        target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
        // The order fixes the indices used below: options, then play, then title.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_options, "method 'onResourceOptionsClicked'"),
                Utils.findRequiredView(source, R.id.iv_play, "method 'onPlayResourceVideoClicked'"), target.tv_title};
        clickViews[0].setOnClickListener(new ResourceOptionsClickListener(this, target));
        clickViews[1].setOnClickListener(new ResourceVideoPlayClickListener(this, target));
        clickViews[2].setOnClickListener(new ResourceTitleClickListener(this, target));
    }

    @Override
    public void unbind() {
        ResourcesAdapter.ResourceItemViewHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_title = null;
        target.tv_details = null;
    }
}
