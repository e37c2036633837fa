/*
 * Runnable that, when run, passes its stored DoodleActivity to the static
 * DoodleActivity.runScheduledTask.
 */
package app.lorvilix;

import com.xprep.library.lorvilix.DoodleActivity;

public class DoodleActivityRunnable implements Runnable{

    public final DoodleActivity activity;

    public DoodleActivityRunnable(DoodleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        DoodleActivity.runScheduledTask(activity);
    }
}
