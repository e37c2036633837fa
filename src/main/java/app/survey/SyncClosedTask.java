/*
 * Uploads a snapshot of closed-status payloads one at a time. It stamps each with the current
 * visitor id and saves the visitor id from any non-null reply, then clears the flag and
 * re-triggers for entries added meanwhile.
 */
package app.survey;

import java.util.Set;
import java.util.concurrent.Callable;

import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.data.remote.SavedAnswer;

public class SyncClosedTask implements Callable<Void> {
    public final SurveySynchronizer synchronizer;
    public final Set<AnswerPayload> answers;

    public SyncClosedTask(SurveySynchronizer synchronizer, Set<AnswerPayload> answers) {
        this.synchronizer = synchronizer;
        this.answers = answers;
    }

    @Override
    public Void call() throws Exception {
        synchronizer.getClosedSyncing().set(true);

        for (AnswerPayload answer : answers) {
            answer.metadata.timestamp = synchronizer.getVisitorId();

            SavedAnswer savedAnswer = synchronizer.getRemoteSurveySource().sendClosedAnswer(answer);
            // The dismissed entry is removed as soon as the send returns, before the reply is
            // checked and whether or not it is null.
            synchronizer.getLocalRepository().removeDismissedSurvey(answer);
            if (savedAnswer != null) {
                synchronizer.getLocalRepository().removeKey(answer.metadata.key);
                synchronizer.saveVisitorIdFor(savedAnswer.metadata.timestamp);
            }
        }
        synchronizer.getClosedSyncing().set(false);
        // Sends anything queued during this run; it returns at once when the pending set is empty.
        synchronizer.triggerClosedSync();
        synchronizer.getLogger().log("Closed questions synchronisation success");

        return null;
    }
}
