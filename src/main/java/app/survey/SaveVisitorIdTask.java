/*
 * Stores a visitor id from the server into the local timestamp value, and skips the write when it
 * matches the id already held.
 */
package app.survey;

import java.util.concurrent.Callable;

public class SaveVisitorIdTask implements Callable<Void> {
    public final long visitorId;
    public final SurveySynchronizer synchronizer;

    public SaveVisitorIdTask(SurveySynchronizer synchronizer, long visitorId) {
        this.synchronizer = synchronizer;
        this.visitorId = visitorId;
    }

    @Override
    public Void call() throws Exception {
        // getVisitorId is a boxed Long that may be null, so it is checked first; equals then
        // compares the autoboxed long by value.
        if (synchronizer.getVisitorId() == null || !synchronizer.getVisitorId().equals(visitorId)) {
            synchronizer.getLocalRepository().setTimestamp(visitorId);
        }
        return null;
    }
}
