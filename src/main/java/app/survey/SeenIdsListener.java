/*
 * Receives each new set of seen keys, stores it on the synchronizer and starts a seen sync when
 * online.
 */
package app.survey;

import java.util.Set;

import surveys.sdk.core.utils.ObservableValue.ValueListener;

public class SeenIdsListener implements ValueListener<Set<String>> {
    public final SurveySynchronizer synchronizer;

    public SeenIdsListener(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void onChanged(Set<String> ids) {
        synchronizer.setSeenSurveyIds(ids);
        if (!synchronizer.isOnline()) return;
        synchronizer.triggerSeenSync();
    }
}
