/*
 * Finds the views of one enquiry row inside source and stores them in the holder's fields. It
 * attaches click listeners for the whole row, the select box, update follow-up and view batches.
 * The row container ll_enquiry has no holder field, so it is kept in enquiryView and unbind can
 * still clear its listener. unbind runs once; a second call throws because target is already null.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.enquiry.list.helpers.EnquiryClickListener;
import app.tutor.enquiry.list.helpers.SelectionClickListener;
import app.tutor.enquiry.list.helpers.UpdateFollowupClickListener;
import app.tutor.enquiry.list.helpers.ViewBatchesClickListener;

/**
 * Connects an enquiry row's views to its holder and routes the row's clicks to it.
 */
public class EnquiriesAdapter$EnquiriesViewHolder_ViewBinding implements Unbinder {
    public EnquiriesAdapter.EnquiriesViewHolder target;
    /**
     * The row's ll_enquiry container. The holder has no field for it, so this binding keeps it in
     * order to detach its listener later.
     */
    public View enquiryView;

    public EnquiriesAdapter$EnquiriesViewHolder_ViewBinding(EnquiriesAdapter.EnquiriesViewHolder target, View source) {
        this.target = target;
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_followup = Utils.findRequiredViewAsType(source, R.id.tv_followup, "field 'tv_followup'", TextView.class);
        target.tv_update_followup = Utils.findRequiredViewAsType(source, R.id.tv_update_followup, "field 'tv_update_followup'", TextView.class);
        target.tv_view_batches = Utils.findRequiredViewAsType(source, R.id.tv_view_batches, "field 'tv_view_batches'", TextView.class);
        // The description names a method rather than a field, so a missing ll_enquiry is reported
        // against the click handler.
        enquiryView = Utils.findRequiredView(source, R.id.ll_enquiry, "method 'onEnquiryClicked'");
        enquiryView.setOnClickListener(new EnquiryClickListener(this, target));
        target.cb_select.setOnClickListener(new SelectionClickListener(this, target));
        target.tv_update_followup.setOnClickListener(new UpdateFollowupClickListener(this, target));
        target.tv_view_batches.setOnClickListener(new ViewBatchesClickListener(this, target));
    }

    @Override
    public void unbind() {
        EnquiriesAdapter.EnquiriesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        enquiryView.setOnClickListener(null);
        enquiryView = null;
        // Only the views that were given listeners are cleared here. tv_name, tv_mobile, tv_status
        // and tv_followup had no listener and are only nulled.
        target.cb_select.setOnClickListener(null);
        target.tv_update_followup.setOnClickListener(null);
        target.tv_view_batches.setOnClickListener(null);
        target.cb_select = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_status = null;
        target.tv_followup = null;
        target.tv_update_followup = null;
        target.tv_view_batches = null;
    }
}
