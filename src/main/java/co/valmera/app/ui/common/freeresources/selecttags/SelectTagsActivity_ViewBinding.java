/*
 * Binds the tag list to SelectTagsActivity and routes the create-tag label and the done button to
 * onCreateTagClicked and onDoneClicked. Both go through listeners that ignore a rapid repeat tap,
 * and unbind undoes all of it.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

/**
 * Connects the tag list to the activity field and routes the create and done clicks to the
 * activity.
 */
public class SelectTagsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind throws instead of running on a cleared binding.
     */
    public SelectTagsActivity target;
    public View createTagView;
    public View doneView;

    public SelectTagsActivity_ViewBinding(SelectTagsActivity target, View source) {
        this.target = target;
        // Throws with the quoted field name if the layout lacks this id or the view is not a
        // RecyclerView.
        target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_create_tag, "method 'onCreateTagClicked'");
        createTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateTagClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectTagsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_tags = null;
        // The listeners hold the activity, so they are detached before the view references are
        // dropped.
        createTagView.setOnClickListener(null);
        doneView.setOnClickListener(null);
        createTagView = doneView = null;
    }
}
