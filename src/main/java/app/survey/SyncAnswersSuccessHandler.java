/*
 * Success callback paired with SyncAnswersTask; it does nothing, since the task logs and
 * re-triggers itself.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SyncAnswersSuccessHandler implements ResultCallback<Void> {
    public final SurveySynchronizer synchronizer;

    public SyncAnswersSuccessHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
