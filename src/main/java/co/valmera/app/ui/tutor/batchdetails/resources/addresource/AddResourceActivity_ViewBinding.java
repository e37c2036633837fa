/*
 * Binds the add-video screen. The link field, found-video label and tags label go on the activity;
 * the tags label opens the tag picker and the done button triggers the add, each through a
 * listener that calls back into the activity. unbind detaches both listeners and nulls the three
 * fields, and it throws if run twice.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batch.resources.addresource.AddResourceCategoryClickListener;
import app.tutor.batch.resources.addresource.AddResourceDoneClickListener;

/**
 * Connects the add-video screen's views to the activity and routes the tags and done taps to it.
 */
public class AddResourceActivity_ViewBinding implements Unbinder {
    public AddResourceActivity target;
    /**
     * Held here so unbind can remove the listeners; the done button has no field on the activity.
     */
    public View categoryView;
    public View doneView;

    public AddResourceActivity_ViewBinding(AddResourceActivity target, View source) {
        this.target = target;
        target.et_youtube_url = Utils.findRequiredViewAsType(source, R.id.et_youtube_url, "field 'et_youtube_url'", EditText.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category' and method 'onSelectCategoryClicked'", TextView.class);
        categoryView = target.tv_category;
        categoryView.setOnClickListener(new AddResourceCategoryClickListener(this, target));
        // The done button is looked up without a type, since only its click is used.
        doneView = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new AddResourceDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddResourceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        categoryView.setOnClickListener(null);
        doneView.setOnClickListener(null);
        categoryView = doneView = null;
        target.et_youtube_url = null;
        target.tv_video_title = null;
        target.tv_category = null;
    }
}
