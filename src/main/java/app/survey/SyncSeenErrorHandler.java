/*
 * Logs a failed seen-status upload and clears the seen-syncing flag; without that reset, every
 * later seen sync would return early.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SyncSeenErrorHandler implements ResultCallback<Throwable> {
    public final SurveySynchronizer synchronizer;

    public SyncSeenErrorHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Throwable throwable) {
        synchronizer.getLogger().logException(new IllegalStateException(
                "Error occurred during synchronisation of surveys` `seen` status.", throwable));
        synchronizer.getSeenSyncing().set(false);
    }
}
