/*
 * Routes a tap on the student choice of the sign-up type screen to
 * SignUpTypeActivity.onStudentClicked. ButterKnife's debouncing base class drops repeat taps
 * first.
 */
package app.signup.type;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity_ViewBinding;

public class StudentClickListener extends DebouncingOnClickListener {

    private final SignUpTypeActivity _activity;
    private final SignUpTypeActivity_ViewBinding binding;

    public StudentClickListener(SignUpTypeActivity_ViewBinding binding, SignUpTypeActivity activity) {
        this.binding = binding;
        _activity = activity;
    }

    /**
     * This runs on the main thread, only for clicks the base class accepted, so the activity
     * handler can update the selection directly.
     */
    @Override
    public void doClick(View v) {
        _activity.onStudentClicked();
    }
}
