/*
 * Success callback paired with SyncClosedTask; it does nothing, since the task logs and
 * re-triggers itself.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SyncClosedSuccessHandler implements ResultCallback<Void> {

    public final SurveySynchronizer synchronizer;

    public SyncClosedSuccessHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
