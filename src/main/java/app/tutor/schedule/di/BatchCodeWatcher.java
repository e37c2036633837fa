/*
 * TextWatcher that debounces batch-code input through a Timer owned by BatchInfoFragment. Every
 * edit cancels the pending check and schedules a new BatchCodeCheckTask with this watcher and the
 * text. The fragment's timer must be non-null before the first edit.
 */
package app.tutor.schedule.di;

import android.text.Editable;
import android.text.TextWatcher;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import java.util.Timer;

/**
 * Checks the batch code once typing pauses for half a second.
 */
public class BatchCodeWatcher implements TextWatcher {
    public final BatchInfoFragment fragment;

    public BatchCodeWatcher(BatchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // a cancelled Timer cannot schedule again, so a new one replaces it
        fragment.timer.cancel();
        // The new Timer is stored back on the fragment so the next edit can cancel it.
        fragment.timer = new Timer();
        // Typing "AB1" quickly schedules three tasks, but each cancel drops the one before. Only
        // the check 500ms after the last key runs, on the Timer's own thread.
        fragment.timer.schedule(new BatchCodeCheckTask(this, text), 500);
    }
}
