/*
 * Puts eighteen views of the enquiry screen into the activity's public fields and attaches click
 * handlers to eleven of them. Nine of these use listener classes that receive this binding and the
 * activity. Back and delete use anonymous DebouncingOnClickListener subclasses that call finish
 * and onDeleteClicked directly. The same eleven views are collected so that unbind can remove
 * every listener before it clears the fields.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.enquiry.details.mvp.AddCallActivityClickListener;
import app.enquiry.details.mvp.AddDemoActivityClickListener;
import app.enquiry.details.mvp.AddToBatchClickListener;
import app.enquiry.details.mvp.ContactEnquiryClickListener;
import app.enquiry.details.mvp.EditEnquiryAltClickListener;
import app.enquiry.details.mvp.EditEnquiryClickListener;
import app.enquiry.details.mvp.EditStatusClickListener;
import app.enquiry.details.mvp.EnquiryHistoryClickListener;
import app.enquiry.details.mvp.SmsEnquiryClickListener;

/**
 * Connects the enquiry's views to the activity fields and routes their clicks to it.
 */
public class EnquiryDetailsActivity_ViewBinding implements Unbinder {
    public EnquiryDetailsActivity target;
    /**
     * Holds every view that was given a listener, so unbind can clear them. A view that gets a
     * listener below must also be added to this array.
     */
    public View[] clickViews;

    public EnquiryDetailsActivity_ViewBinding(EnquiryDetailsActivity target, View source) {
        this.target = target;
        // iv_back, iv_edit and iv_delete are bound as TextView. findRequiredViewAsType throws if
        // the view is missing or of another type, and its message includes the quoted text.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_assigned_lead = Utils.findRequiredViewAsType(source, R.id.tv_assigned_lead, "field 'tv_assigned_lead'", TextView.class);
        target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
        target.tv_edit_details = Utils.findRequiredViewAsType(source, R.id.tv_edit_details, "field 'tv_edit_details'", TextView.class);
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.tv_add_call = Utils.findRequiredViewAsType(source, R.id.tv_add_call, "field 'tv_add_call'", TextView.class);
        target.tv_add_demo = Utils.findRequiredViewAsType(source, R.id.tv_add_demo, "field 'tv_add_demo'", TextView.class);
        target.tv_add_to_batch = Utils.findRequiredViewAsType(source, R.id.tv_add_to_batch, "field 'tv_add_to_batch'", TextView.class);
        target.tv_no_activities = Utils.findRequiredViewAsType(source, R.id.tv_no_activities, "field 'tv_no_activities'", TextView.class);
        target.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
        // Listeners are set only after every field is bound, because they are reached through the
        // target's fields.
        target.iv_edit.setOnClickListener(new EditEnquiryClickListener(this, target));
        target.tv_edit_details.setOnClickListener(new EditEnquiryAltClickListener(this, target));
        // tv_status keeps its listener even when the activity disables it, and a disabled view
        // does not deliver clicks.
        target.tv_status.setOnClickListener(new EditStatusClickListener(this, target));
        target.tv_contact.setOnClickListener(new ContactEnquiryClickListener(this, target));
        target.tv_sms.setOnClickListener(new SmsEnquiryClickListener(this, target));
        target.tv_history.setOnClickListener(new EnquiryHistoryClickListener(this, target));
        target.tv_add_call.setOnClickListener(new AddCallActivityClickListener(this, target));
        target.tv_add_demo.setOnClickListener(new AddDemoActivityClickListener(this, target));
        target.tv_add_to_batch.setOnClickListener(new AddToBatchClickListener(this, target));
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // reset, so a quick double tap calls finish once.
        target.iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        // onDeleteClicked only opens the confirm dialog, so the tap itself deletes nothing.
        target.iv_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked();
            }
        });
        // Collected after the listeners are set. These are the same view objects held in the
        // target's fields.
        clickViews = new View[]{target.iv_edit, target.tv_edit_details, target.tv_status, target.tv_contact, target.tv_sms,
                target.tv_history, target.tv_add_call, target.tv_add_demo, target.tv_add_to_batch, target.iv_back, target.iv_delete};
    }

    @Override
    public void unbind() {
        EnquiryDetailsActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listeners come off through clickViews, which holds the views themselves, before the
        // fields are cleared.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        // All eighteen fields are cleared, including the seven views that never had a listener.
        target.iv_back = null;
        target.iv_edit = null;
        target.iv_delete = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_status = null;
        target.tv_subject = null;
        target.tv_assigned_lead = null;
        target.tv_notes = null;
        target.tv_edit_details = null;
        target.tv_contact = null;
        target.tv_sms = null;
        target.tv_history = null;
        target.tv_add_call = null;
        target.tv_add_demo = null;
        target.tv_add_to_batch = null;
        target.tv_no_activities = null;
        target.rv_activities = null;
    }
}
