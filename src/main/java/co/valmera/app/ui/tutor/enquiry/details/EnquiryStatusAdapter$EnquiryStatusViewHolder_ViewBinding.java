/*
 * Fills the status row holder's text view from its item view and hands taps on that text to a
 * StatusViewHolderClickListener built with this binding and the holder; unbind undoes both.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.enquiry.details.mvp.StatusViewHolderClickListener;

/**
 * Connects a status row to its holder and routes its click to it.
 */
public class EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding implements Unbinder {
    public EnquiryStatusAdapter.EnquiryStatusViewHolder target;

    public EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding(EnquiryStatusAdapter.EnquiryStatusViewHolder target, View source) {
        this.target = target;
        target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
        target.tv_status_name.setOnClickListener(new StatusViewHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        EnquiryStatusAdapter.EnquiryStatusViewHolder target = this.target;
        // A second unbind throws, because target is already null after the first; the click
        // listener is cleared before the field so the view stops pointing back at the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_status_name.setOnClickListener(null);
        target.tv_status_name = null;
    }
}
