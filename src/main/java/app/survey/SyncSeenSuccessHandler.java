/*
 * Success callback paired with SyncSeenTask; it does nothing, since the task logs each key itself.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SyncSeenSuccessHandler implements ResultCallback<Void> {
    public final SurveySynchronizer synchronizer;

    public SyncSeenSuccessHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
