/*
 * Routes a tap on the profile-image control to SignupActivity.onChangeImageClicked. The debouncing
 * base class filters out repeat taps before doClick runs.
 */
package app.signup.otp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signup.SignupActivity_ViewBinding;

public class ChangeImageClickListener extends DebouncingOnClickListener {

    private final SignupActivity _activity;
    private final SignupActivity_ViewBinding binding;

    public ChangeImageClickListener(SignupActivity_ViewBinding binding, SignupActivity activity) {
        this.binding = binding;
        _activity = activity;
    }

    /**
     * View clicks are delivered on the main thread, so the activity handler can touch views
     * directly.
     */
    @Override
    public void doClick(View v) {
        _activity.onChangeImageClicked();
    }
}
