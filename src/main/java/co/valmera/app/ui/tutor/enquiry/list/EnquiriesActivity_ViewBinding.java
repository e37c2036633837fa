/*
 * Looks up every view of the enquiry list screen in the given source view and stores it in the
 * matching field of the activity. It then attaches click listeners: helper listener classes for
 * select-all, the caretaker card, filter, sort and send-SMS, and inline debounced listeners for
 * back, add enquiry and assign. Each lookup is required, so a layout without one of these ids
 * fails while binding rather than later. unbind reverses this exactly once: it detaches every
 * listener recorded in clickViews and nulls the activity's view fields, and a second call throws.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.enquiry.list.helpers.CheckSelectionClickListener;
import app.tutor.enquiry.list.helpers.EnquiriesActivity_CaretakerCardListener;
import app.tutor.enquiry.list.helpers.FilterClickListener;
import app.tutor.enquiry.list.helpers.SendSmsClickListener;
import app.tutor.enquiry.list.helpers.SortClickListener;

/**
 * Connects the enquiry list's views to the activity fields and routes their clicks to it.
 */
public class EnquiriesActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second call to unbind is
     * detected.
     */
    public EnquiriesActivity target;
    /**
     * The eight views that received a click listener, kept so unbind can detach exactly those.
     * tv_caretaker_name, sv_enquiries, tv_enquiry_count, tv_no_enquiries and rv_enquiries are
     * bound but get no listener here.
     */
    public View[] clickViews;

    public EnquiriesActivity_ViewBinding(EnquiriesActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
        target.tv_add_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_add_enquiry, "field 'tv_add_enquiry'", TextView.class);
        // ll_caretaker is found as a plain View with no type check, unlike the other lookups,
        // which also check the view's class.
        target.ll_caretaker = Utils.findRequiredView(source, R.id.ll_caretaker, "field 'll_caretaker'");
        target.tv_caretaker_name = Utils.findRequiredViewAsType(source, R.id.tv_caretaker_name, "field 'tv_caretaker_name'", TextView.class);
        target.sv_enquiries = Utils.findRequiredViewAsType(source, R.id.sv_enquiries, "field 'sv_enquiries'", SearchView.class);
        target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
        target.tv_enquiry_count = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_count, "field 'tv_enquiry_count'", TextView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        target.tv_send_sms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
        target.tv_assign = Utils.findRequiredViewAsType(source, R.id.tv_assign, "field 'tv_assign'", TextView.class);
        target.tv_no_enquiries = Utils.findRequiredViewAsType(source, R.id.tv_no_enquiries, "field 'tv_no_enquiries'", TextView.class);
        target.rv_enquiries = Utils.findRequiredViewAsType(source, R.id.rv_enquiries, "field 'rv_enquiries'", RecyclerView.class);
        // Listeners are attached only after every lookup has succeeded. The helper listeners
        // receive both this binding and the activity.
        target.cb_select_all.setOnClickListener(new CheckSelectionClickListener(this, target));
        target.ll_caretaker.setOnClickListener(new EnquiriesActivity_CaretakerCardListener(this, target));
        target.tv_filter.setOnClickListener(new FilterClickListener(this, target));
        target.tv_sort.setOnClickListener(new SortClickListener(this, target));
        target.tv_send_sms.setOnClickListener(new SendSmsClickListener(this, target));
        // Back only finishes the activity. DebouncingOnClickListener drops clicks that arrive too
        // close together, so a double tap does not run this twice.
        target.iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        target.tv_add_enquiry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEnquiryClicked();
            }
        });
        target.tv_assign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssignClicked();
            }
        });
        // The contents must match the listeners set above, or unbind would leave a listener
        // attached. Order does not matter.
        clickViews = new View[]{target.cb_select_all, target.ll_caretaker, target.tv_filter, target.tv_sort,
                target.tv_send_sms, target.iv_back, target.tv_add_enquiry, target.tv_assign};
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's view fields can still
        // be nulled below.
        EnquiriesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed while the views are still reachable through clickViews. Nulling
        // the fields afterwards leaves the activity holding no views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.iv_back = null;
        target.tv_add_enquiry = null;
        target.ll_caretaker = null;
        target.tv_caretaker_name = null;
        target.sv_enquiries = null;
        target.cb_select_all = null;
        target.tv_enquiry_count = null;
        target.tv_filter = null;
        target.tv_sort = null;
        target.tv_send_sms = null;
        target.tv_assign = null;
        target.tv_no_enquiries = null;
        target.rv_enquiries = null;
    }
}
