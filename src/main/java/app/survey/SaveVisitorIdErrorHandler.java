/*
 * Error callback for SaveVisitorIdTask: it wraps the failure in an IllegalStateException and logs
 * it through the synchronizer's logger; nothing is retried.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveVisitorIdErrorHandler implements ResultCallback<Throwable> {
    public final SurveySynchronizer synchronizer;

    public SaveVisitorIdErrorHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Throwable throwable) {
        synchronizer.getLogger().logException(new IllegalStateException("Can't save new visitor id", throwable));
    }
}
