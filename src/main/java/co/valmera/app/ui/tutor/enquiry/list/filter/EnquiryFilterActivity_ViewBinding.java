/*
 * Looks up the filter screen's views in the given source and stores them in the activity's fields.
 * It then attaches listeners for done, the two view-more links and back. Every lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind may run once: it detaches the
 * four listeners and then nulls every field, and it throws if called again.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import enquiry.filter.EnquiryFilterActivity_AssignViewMoreListener;
import enquiry.filter.EnquiryFilterActivity_DoneListener;
import enquiry.filter.EnquiryFilterActivity_ViewMoreListener;

/**
 * Connects the filter's views to the activity fields and routes their clicks to it.
 */
public class EnquiryFilterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null target means the bindings are already cleared.
     */
    public EnquiryFilterActivity target;

    public EnquiryFilterActivity_ViewBinding(EnquiryFilterActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
        target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
        target.rv_sources = Utils.findRequiredViewAsType(source, R.id.rv_sources, "field 'rv_sources'", RecyclerView.class);
        target.tv_sources_empty = Utils.findRequiredViewAsType(source, R.id.tv_sources_empty, "field 'tv_sources_empty'", TextView.class);
        target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", TextView.class);
        target.rv_subjects = Utils.findRequiredViewAsType(source, R.id.rv_subjects, "field 'rv_subjects'", RecyclerView.class);
        target.tv_subjects_empty = Utils.findRequiredViewAsType(source, R.id.tv_subjects_empty, "field 'tv_subjects_empty'", TextView.class);
        target.rv_assigned = Utils.findRequiredViewAsType(source, R.id.rv_assigned, "field 'rv_assigned'", RecyclerView.class);
        target.tv_assigned_empty = Utils.findRequiredViewAsType(source, R.id.tv_assigned_empty, "field 'tv_assigned_empty'", TextView.class);
        target.tv_assign_view_more = Utils.findRequiredViewAsType(source, R.id.tv_assign_view_more, "field 'tv_assign_view_more'", TextView.class);
        // The helper listeners receive this binding and the activity; how each click is handled
        // lives in those classes.
        target.tv_done.setOnClickListener(new EnquiryFilterActivity_DoneListener(this, target));
        target.tv_view_more.setOnClickListener(new EnquiryFilterActivity_ViewMoreListener(this, target));
        target.tv_assign_view_more.setOnClickListener(new EnquiryFilterActivity_AssignViewMoreListener(this, target));
        // Back only finishes the activity. Nothing calls setResult on this path, so the caller
        // receives no chosen lists.
        target.iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared.
        EnquiryFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // There is no stored array of clicked views here, so listeners are cleared through the
        // fields. That is why this must happen before the fields are nulled.
        target.tv_done.setOnClickListener(null);
        target.tv_view_more.setOnClickListener(null);
        target.tv_assign_view_more.setOnClickListener(null);
        target.iv_back.setOnClickListener(null);
        target.iv_back = null;
        target.tv_done = null;
        target.rv_sources = null;
        target.tv_sources_empty = null;
        target.tv_view_more = null;
        target.rv_subjects = null;
        target.tv_subjects_empty = null;
        target.rv_assigned = null;
        target.tv_assigned_empty = null;
        target.tv_assign_view_more = null;
    }
}
