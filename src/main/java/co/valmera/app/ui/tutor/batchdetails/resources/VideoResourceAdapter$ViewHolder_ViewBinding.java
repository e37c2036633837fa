/*
 * Binds one video row. The title text (android.R.id.text1) and the options icon go on the holder,
 * and the play icon, title and options icon each get a click listener that calls back into it.
 * unbind removes all three listeners and nulls the holder's fields; calling it twice throws.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batch.resources.PlayResourceClickListener;
import app.tutor.batch.resources.PlayResourceVideoListener;
import app.tutor.batch.resources.VideoResourceOptionsClickListener;

/**
 * Connects a video row's views to its holder: its play button and title play it, its options
 * button offers its options.
 */
public class VideoResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VideoResourceAdapter.ViewHolder target;
    /**
     * Index 0 is the play icon, which has no holder field, 1 is the title and 2 is the options
     * icon; unbind walks the array to detach them.
     */
    public View[] clickViews;

    public VideoResourceAdapter$ViewHolder_ViewBinding(VideoResourceAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'tv_title' and method 'onPlayResourceVideoClicked'", TextView.class);
        target.iv_options = Utils.findRequiredView(source, R.id.iv_options, "field 'iv_options' and method 'onResourceOptionsClicked'");
        // The play icon is looked up only here, so this array is the one place that keeps it.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_play, "method 'onPlayResourceVideoClicked'"), target.tv_title, target.iv_options};
        clickViews[0].setOnClickListener(new PlayResourceClickListener(this, target));
        // Per their description strings, both the play icon and the title lead to
        // onPlayResourceVideoClicked, though each goes through a different listener class.
        clickViews[1].setOnClickListener(new PlayResourceVideoListener(this, target));
        clickViews[2].setOnClickListener(new VideoResourceOptionsClickListener(this, target));
    }

    @Override
    public void unbind() {
        VideoResourceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_title = null;
        target.iv_options = null;
    }
}
