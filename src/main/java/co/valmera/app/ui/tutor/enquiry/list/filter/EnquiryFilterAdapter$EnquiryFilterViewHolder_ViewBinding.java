/*
 * Finds a filter row's box and name in source and stores them in the holder. It attaches a
 * checked-change listener to the box and a click listener to the name. unbind clears both
 * listeners and both fields, and throws if the bindings were already cleared.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import enquiry.filter.EnquiryFilterViewHolder_CheckedListener;
import enquiry.filter.EnquiryFilterViewHolder_SelectListener;

/**
 * Connects a filter row's views to its holder: the box reports its changes, the name toggles it.
 */
public class EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding implements Unbinder {
    public EnquiryFilterAdapter.EnquiryFilterViewHolder target;

    public EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding(EnquiryFilterAdapter.EnquiryFilterViewHolder target, View source) {
        this.target = target;
        target.cb_filter = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'cb_filter'", CheckBox.class);
        target.tv_filter_name = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tv_filter_name'", TextView.class);
        // A checked-change listener fires on any change to the box, including setChecked called
        // from code, not only on taps.
        target.cb_filter.setOnCheckedChangeListener(new EnquiryFilterViewHolder_CheckedListener(this, target));
        target.tv_filter_name.setOnClickListener(new EnquiryFilterViewHolder_SelectListener(this, target));
    }

    @Override
    public void unbind() {
        EnquiryFilterAdapter.EnquiryFilterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed before the fields are nulled, so the views keep no reference to
        // the holder.
        target.cb_filter.setOnCheckedChangeListener(null);
        target.tv_filter_name.setOnClickListener(null);
        target.cb_filter = null;
        target.tv_filter_name = null;
    }
}
