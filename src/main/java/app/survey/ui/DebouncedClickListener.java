package app.survey.ui;

import android.view.View;

/**
 * Execute single click on simultaneous multi click.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * This is static, so one click blocks every debounced listener until the posted task runs.
     */
    public static boolean enabled = true;
    public static final Runnable reenableTask = new ClickReenableTask();

    @Override public final void onClick(View v) {
        if (enabled) {
            // Clicks are disabled before the callback, so clicks delivered before the posted task
            // runs are dropped.
            setEnabled(false);
            // re-enable clicks once the posted task runs
            v.post(reenableTask);
            onSingleClick(v);
        }
    }

    public static boolean setEnabled(boolean state) {
        enabled = state;
        return state;
    }

    public abstract void onSingleClick(View v);
}
