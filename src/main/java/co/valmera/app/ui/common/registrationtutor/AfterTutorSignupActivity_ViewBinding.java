/*
 * Binds the date label, the schedule button and the later link of the after-sign-up screen to the
 * activity's fields. Each gets a click listener built from this binding and the activity. Unbind
 * clears the fields, then the listeners, and throws if called twice.
 */
package co.valmera.app.ui.common.registrationtutor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.registration.tutor.AfterTutorSignupLaterClickListener;
import app.registration.tutor.AfterTutorSignupScheduleClickListener;
import app.registration.tutor.AfterTutorSignupSelectDateClickListener;

/**
 * Connects the after-sign-up screen's views to the activity fields and routes its clicks to it.
 */
public class AfterTutorSignupActivity_ViewBinding implements Unbinder {
    public AfterTutorSignupActivity target;
    /**
     * The three clickable views, kept only so unbind can remove their listeners.
     */
    public View selectDateView;
    public View scheduleView;
    public View laterView;

    public AfterTutorSignupActivity_ViewBinding(AfterTutorSignupActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing from the layout; castView then throws if the view found is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateClicked'");
        target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        selectDateView = view;
        view.setOnClickListener(new AfterTutorSignupSelectDateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_schedule, "field 'btn_schedule' and method 'onScheduleClicked'");
        target.btn_schedule = Utils.castView(view, R.id.btn_schedule, "field 'btn_schedule'", Button.class);
        scheduleView = view;
        view.setOnClickListener(new AfterTutorSignupScheduleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_later, "field 'tv_later' and method 'onLaterClicked'");
        target.tv_later = Utils.castView(view, R.id.tv_later, "field 'tv_later'", TextView.class);
        laterView = view;
        view.setOnClickListener(new AfterTutorSignupLaterClickListener(this, target));
    }

    @Override
    public void unbind() {
        AfterTutorSignupActivity target = this.target;
        // Without this check a second call would reach the loop and fail on views the first call
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_select_date = null;
        target.btn_schedule = null;
        target.tv_later = null;
        for (View view : new View[]{selectDateView, scheduleView, laterView}) {
            view.setOnClickListener(null);
        }
        // The binding holds no views after this.
        selectDateView = scheduleView = laterView = null;
    }
}
