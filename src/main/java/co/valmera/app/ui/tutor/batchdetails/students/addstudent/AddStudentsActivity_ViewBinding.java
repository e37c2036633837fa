/*
 * Binds the add-students screen to its activity. Three views are looked up into the activity's
 * fields, and four views get click listeners that each hold this binding and the activity. Every
 * lookup is required, so the activity's layout must already hold every id when the constructor
 * runs. unbind reverses all of this once.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.addstudents.ui.AddContactManuallyClickListener;
import app.addstudents.ui.AddFromContactsClickListener;
import app.addstudents.ui.AddFromSignUpsClickListener;
import app.addstudents.ui.BatchCodeClickListener;

/**
 * Connects the add-students screen's views to the activity and routes its choices to it.
 */
public class AddStudentsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AddStudentsActivity target;
    public View[] clickViews;

    public AddStudentsActivity_ViewBinding(AddStudentsActivity target, View source) {
        this.target = target;
        target.tv_join_requests = Utils.findRequiredViewAsType(source, R.id.tv_join_requests, "field 'tv_join_requests'", TextView.class);
        target.rv_requests = Utils.findRequiredViewAsType(source, R.id.rv_requests, "field 'rv_requests'", RecyclerView.class);
        target.tv_batch_code = Utils.findRequiredViewAsType(source, R.id.tv_batch_code, "field 'tv_batch_code' and method 'onTapBatchCodeClicked'", TextView.class);
        // Order matters: the i-th listener below is set on clickViews[i], so this stays
        // add-manually, contacts, sign-ups, batch code. tv_batch_code is reused rather than looked
        // up again, so it must be bound above first.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_add_manually, "method 'onAddContactManuallyClicked'"),
                Utils.findRequiredView(source, R.id.tv_add_from_contacts, "method 'onAddFromContactsClicked'"),
                Utils.findRequiredView(source, R.id.tv_add_from_signups, "method 'onAddFromSignUpsClicked'"),
                target.tv_batch_code};
        clickViews[0].setOnClickListener(new AddContactManuallyClickListener(this, target));
        clickViews[1].setOnClickListener(new AddFromContactsClickListener(this, target));
        clickViews[2].setOnClickListener(new AddFromSignUpsClickListener(this, target));
        clickViews[3].setOnClickListener(new BatchCodeClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddStudentsActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed before the array is dropped, so a later click cannot reach the
        // activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_batch_code = null;
        target.tv_join_requests = null;
        target.rv_requests = null;
    }
}
