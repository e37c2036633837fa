/*
 * Puts a follow-up row's type icon, text and mark-done label into its view holder and sets a click
 * listener on the label. unbind removes the listener and clears all three fields, and it can run
 * only once.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.enquiry.details.mvp.ActivitiesViewHolderClickListener;

/**
 * Connects a follow-up row's views to its holder and routes "mark done" to it.
 */
public class EnquiryActivitiesAdapter$EnquiryActivitiesViewHolder_ViewBinding implements Unbinder {
    public EnquiryActivitiesAdapter.EnquiryActivitiesViewHolder target;

    public EnquiryActivitiesAdapter$EnquiryActivitiesViewHolder_ViewBinding(EnquiryActivitiesAdapter.EnquiryActivitiesViewHolder target, View source) {
        this.target = target;
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        target.tv_mark_done = Utils.findRequiredViewAsType(source, R.id.tv_mark_done, "field 'tv_mark_done'", TextView.class);
        // The listener is given both this binding and the holder. It has to come after
        // tv_mark_done is set on the line above.
        target.tv_mark_done.setOnClickListener(new ActivitiesViewHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        EnquiryActivitiesAdapter.EnquiryActivitiesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listener is removed through the holder's field before that field is cleared below.
        target.tv_mark_done.setOnClickListener(null);
        target.iv_type = null;
        target.tv_activity = null;
        target.tv_mark_done = null;
    }
}
