/*
 * Routes a tap on the country control to SignupActivity.onCountryClick. ButterKnife's debouncing
 * base drops extra taps until its reset runs.
 */
package app.signup.otp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signup.SignupActivity_ViewBinding;

public class CountryClickListener extends DebouncingOnClickListener {

    private final SignupActivity _activity;
    private final SignupActivity_ViewBinding binding;

    public CountryClickListener(SignupActivity_ViewBinding binding, SignupActivity activity) {
        this.binding = binding;
        _activity = activity;
    }

    /**
     * This runs only for a click the base class let through, so the activity handler is not called
     * twice by a quick double tap.
     */
    @Override
    public void doClick(View v) {
        _activity.onCountryClick();
    }
}
