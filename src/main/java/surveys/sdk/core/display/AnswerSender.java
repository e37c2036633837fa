/*
 * Delays a Runnable and then runs it on the main thread: the shared java.util.Timer thread waits,
 * and a Handler on the main looper runs the work.
 */
package surveys.sdk.core.display;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import surveys.sdk.core.utils.ConnectivityProvider;

/**
 * Runs a survey's show on the main thread once its delay has passed.
 */
public class AnswerSender {

    private final ConnectivityProvider connectivityProvider;
    private final Timer timer;
    /**
     * Bound to the main looper when the object is built, so the object can be built on any thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public AnswerSender(ConnectivityProvider connectivityProvider, Timer timer) {
        this.connectivityProvider = connectivityProvider;
        this.timer = timer;
    }

    /**
     * With no delay the show is posted at once; else the returned task may be cancelled until
     * it runs.
     */
    public TimerTask schedule(Runnable show, int delaySeconds) {
        // Negative delays are treated like zero and posted at once.
        if (delaySeconds <= 0) {
            mainThread.post(show);
            return null;
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mainThread.post(show);
            }
        };
        // Seconds become milliseconds in long arithmetic, so 5 becomes 5000; cancelling the task
        // after it has fired does not remove a post already queued.
        timer.schedule(task, delaySeconds * 1000L);
        return task;
    }
}
