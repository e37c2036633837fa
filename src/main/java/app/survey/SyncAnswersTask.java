/*
 * Uploads a snapshot of pending answer payloads one at a time. It stamps each with the current
 * visitor id and removes it from local state after the send call returns.
 */
package app.survey;

import java.util.Set;
import java.util.concurrent.Callable;

import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.data.remote.SavedAnswer;

public class SyncAnswersTask implements Callable<Void> {
    public final SurveySynchronizer synchronizer;
    public final Set<AnswerPayload> answers;

    public SyncAnswersTask(SurveySynchronizer synchronizer, Set<AnswerPayload> answers) {
        this.synchronizer = synchronizer;
        this.answers = answers;
    }

    @Override
    public Void call() throws Exception {
        synchronizer.getAnswersSyncing().set(true);

        for (AnswerPayload answer : answers) {
            answer.metadata.timestamp = synchronizer.getVisitorId();

            SavedAnswer savedAnswer = synchronizer.getRemoteSurveySource().sendAnswer(answer);

            // A non-null reply also clears the payload's key and passes the returned visitor id on
            // to be saved.
            if (savedAnswer != null) {
                synchronizer.getLocalRepository().removeKey(answer.metadata.key);
                synchronizer.saveVisitorIdFor(savedAnswer.metadata.timestamp);
            }

            synchronizer.getLocalRepository().removeSeenSurvey(answer);
        }

        synchronizer.getAnswersSyncing().set(false);
        // Re-triggering after the flag is cleared sends anything queued while this run was busy;
        // it returns at once when nothing is pending.
        synchronizer.triggerAnswersSync();
        synchronizer.getLogger().log("All survey answers have been synchronised.");

        return null;
    }
}
