/*
 * Dialog button handler that closes the video screen by finishing the activity, whichever button
 * index it gets.
 */
package app.playvideo.listeners;

import android.content.DialogInterface;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final PlayVideoActivity activity;

    public ExitDialogListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
