/*
 * Debounced click handler that passes taps to the post-signup activity's onSelectDateClicked. The
 * binding and activity are fixed at construction, and the clicked view is not passed on, so the
 * activity cannot tell which view fired.
 */
package app.registration.tutor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity_ViewBinding;

public class AfterTutorSignupSelectDateClickListener extends DebouncingOnClickListener {

    public final AfterTutorSignupActivity_ViewBinding binding;
    public final AfterTutorSignupActivity activity;

    public AfterTutorSignupSelectDateClickListener(AfterTutorSignupActivity_ViewBinding binding, AfterTutorSignupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.onSelectDateClicked();
    }
}
