/*
 * Logs a failed answer upload and clears the answers-syncing flag, so the next trigger can start a
 * new run over the payloads still pending.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;

public class SyncAnswersErrorHandler implements ResultCallback<Throwable> {
    public final SurveySynchronizer synchronizer;

    public SyncAnswersErrorHandler(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void accept(Throwable throwable) {
        synchronizer.getLogger().logException(new IllegalStateException(
                "Error occurred during the synchronisation of survey answers. It will be retried.", throwable));
        synchronizer.getAnswersSyncing().set(false);
    }
}
