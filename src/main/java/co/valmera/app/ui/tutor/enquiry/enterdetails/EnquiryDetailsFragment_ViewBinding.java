/*
 * Fills each EnquiryDetailsFragment view field from the inflated form and sends taps on eight of
 * them to the fragment through listener objects built with this binding and the fragment; unbind
 * clears those listeners and then every field.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import enquiry.enterdetails.listeners.AssignLeadClickListener;
import enquiry.enterdetails.listeners.DoneClickListener;
import enquiry.enterdetails.listeners.PickContactClickListener;
import enquiry.enterdetails.listeners.SelectDateTimeClickListener;
import enquiry.enterdetails.listeners.SelectEnquiryClickListener;
import enquiry.enterdetails.listeners.SelectEnquiryDateClickListener;
import enquiry.enterdetails.listeners.SelectFollowupClickListener;
import enquiry.enterdetails.listeners.SelectSourceClickListener;

/**
 * Connects the enquiry form's views to the fragment fields and routes their clicks to it.
 */
public class EnquiryDetailsFragment_ViewBinding implements Unbinder {
    public EnquiryDetailsFragment target;
    /**
     * The views given click listeners, kept so unbind can clear them in one loop.
     */
    public View[] clickViews;

    public EnquiryDetailsFragment_ViewBinding(EnquiryDetailsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at once if the id is missing from the layout or the view is
        // not of the given class, naming the field in its message.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
        target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
        target.tv_select_source = Utils.findRequiredViewAsType(source, R.id.tv_select_source, "field 'tv_select_source'", TextView.class);
        target.spinner_source = Utils.findRequiredViewAsType(source, R.id.spinner_source, "field 'spinner_source'", Spinner.class);
        target.tv_select_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_select_enquiry, "field 'tv_select_enquiry'", TextView.class);
        target.spinner_status = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
        target.tv_select_follow_up = Utils.findRequiredViewAsType(source, R.id.tv_select_follow_up, "field 'tv_select_follow_up'", TextView.class);
        target.spinner_follow_up = Utils.findRequiredViewAsType(source, R.id.spinner_follow_up, "field 'spinner_follow_up'", Spinner.class);
        // Bound as a plain View because only its click is used.
        target.ll_select_date = Utils.findRequiredView(source, R.id.ll_select_date, "field 'll_select_date'");
        target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        target.tv_assign_lead = Utils.findRequiredViewAsType(source, R.id.tv_assign_lead, "field 'tv_assign_lead'", TextView.class);
        target.tv_pick_contact = Utils.findRequiredViewAsType(source, R.id.tv_pick_contact, "field 'tv_pick_contact'", TextView.class);
        target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
        target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
        target.tv_select_source.setOnClickListener(new SelectSourceClickListener(this, target));
        target.tv_select_enquiry.setOnClickListener(new SelectEnquiryClickListener(this, target));
        target.tv_select_follow_up.setOnClickListener(new SelectFollowupClickListener(this, target));
        // Both the date text and its row get listeners, and the fragment sends both to the same
        // date picker, so a tap on either place works.
        target.tv_select_date.setOnClickListener(new SelectDateTimeClickListener(this, target));
        target.ll_select_date.setOnClickListener(new SelectEnquiryDateClickListener(this, target));
        target.tv_assign_lead.setOnClickListener(new AssignLeadClickListener(this, target));
        target.tv_pick_contact.setOnClickListener(new PickContactClickListener(this, target));
        target.btn_done.setOnClickListener(new DoneClickListener(this, target));
        // Must hold exactly the views given listeners above; a view left out would keep its
        // listener after unbind.
        clickViews = new View[]{target.tv_select_source, target.tv_select_enquiry, target.tv_select_follow_up, target.tv_select_date,
                target.ll_select_date, target.tv_assign_lead, target.tv_pick_contact, target.btn_done};
    }

    @Override
    public void unbind() {
        EnquiryDetailsFragment target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed first, while the fields still reference the views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        // Nulling the fields stops the fragment holding the old view tree; it must not touch these
        // views between unbind and the next bind.
        target.et_name = null;
        target.et_mobile = null;
        target.et_subject = null;
        target.et_notes = null;
        target.tv_select_source = null;
        target.spinner_source = null;
        target.tv_select_enquiry = null;
        target.spinner_status = null;
        target.tv_select_follow_up = null;
        target.spinner_follow_up = null;
        target.ll_select_date = null;
        target.tv_select_date = null;
        target.tv_assign_lead = null;
        target.tv_pick_contact = null;
        target.cb_send_sms = null;
        target.btn_done = null;
    }
}
