/*
 * Logs a failed closed-status upload and clears the closed-syncing flag; without that reset, every
 * later closed sync would return early.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SyncClosedErrorHandler implements ResultCallback<Throwable> {
    public final SurveySynchronizer synchronizer;

    public SyncClosedErrorHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Throwable throwable) {
        synchronizer.getLogger().logException(
             new IllegalStateException("Error occurred during the synchronisation of surveys` `closed` status.", throwable));
        synchronizer.getClosedSyncing().set(false);
    }
}
