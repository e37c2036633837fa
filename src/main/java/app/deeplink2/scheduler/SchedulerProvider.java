/*
 * Supplies the RxJava io scheduler for background work and the Android main-thread scheduler for
 * results; the class isn't final, so a subclass can return other schedulers.
 */
package app.deeplink2.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Where API calls run (io) and where their results are handled (ui, the main thread).
 */
public class SchedulerProvider {

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
