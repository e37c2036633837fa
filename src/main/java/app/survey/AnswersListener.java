/*
 * Receives each new set of stored answer payloads and passes it to the synchronizer as the pending
 * set.
 */
package app.survey;

import java.util.Set;

import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.utils.ObservableValue.ValueListener;

public class AnswersListener implements ValueListener<Set<AnswerPayload>> {

    public final SurveySynchronizer synchronizer;

    public AnswersListener(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void onChanged(Set<AnswerPayload> surveys) {
        synchronizer.setAnswersToSync(surveys);

        // The set is stored before the connectivity check, so a change seen while offline is still
        // sent by a later trigger.
        if (!synchronizer.isOnline()) return;
        synchronizer.triggerAnswersSync();
    }
}
