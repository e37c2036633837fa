/*
 * Success callback paired with SaveVisitorIdTask; it does nothing when the write completes.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SaveVisitorIdSuccessHandler implements ResultCallback<Void> {
    public final SurveySynchronizer synchronizer;

    public SaveVisitorIdSuccessHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Void aVoid) {
    }
}
