/*
 * Floating-action-button click handler for the home screen. It extends ButterKnife's debouncing
 * listener, so a rapid repeat click is dropped and onFabClicked runs once per click burst.
 */
package app.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.BaseHomeActivity_ViewBinding;

public class HomeFabClickListener extends DebouncingOnClickListener {

    /**
     * Stored but not read by doClick.
     */
    public final BaseHomeActivity_ViewBinding binding;
    public final BaseHomeActivity activity;

    public HomeFabClickListener(BaseHomeActivity_ViewBinding baseHomeActivity_viewBinding, BaseHomeActivity baseHomeActivity) {
        super();
        this.binding = baseHomeActivity_viewBinding;
        this.activity = baseHomeActivity;
    }

    @Override
    public void doClick(View view) {
        // Called by the debouncing base class in place of onClick.
        activity.onFabClicked();
    }
}
