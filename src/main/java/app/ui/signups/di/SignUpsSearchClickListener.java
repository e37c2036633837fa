/*
 * Click handler for the search control. The DebouncingOnClickListener base drops rapid repeat taps
 * and passes the rest to doClick, which calls the activity's onSearchClicked. Both references are
 * fixed at construction.
 */
package app.ui.signups.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity_ViewBinding;

public class SignUpsSearchClickListener extends DebouncingOnClickListener{

    public final SignUpsActivity_ViewBinding binding;
    public final SignUpsActivity activity;

    public SignUpsSearchClickListener(SignUpsActivity_ViewBinding binding, SignUpsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSearchClicked();
    }
}
