/*
 * Debounced click handler that passes each accepted click to the activity's onShareToFbClicked.
 * The ButterKnife base class filters out rapid repeat taps before doClick runs.
 */
package app.ui.drawer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.drawer.DrawerBaseActivity;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity_ViewBinding;

public class DrawerShareToFbListener extends DebouncingOnClickListener {
    public final DrawerBaseActivity_ViewBinding binding;
    public final DrawerBaseActivity activity;

    public DrawerShareToFbListener(DrawerBaseActivity_ViewBinding binding, DrawerBaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onShareToFbClicked();
    }
}
