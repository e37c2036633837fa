/*
 * Sends each seen key from a snapshot to the remote source and removes it locally, then clears the
 * flag and re-triggers to pick up keys added meanwhile.
 */
package app.survey;

import java.util.Set;
import java.util.concurrent.Callable;

public class SyncSeenTask implements Callable<Void> {
    public final SurveySynchronizer synchronizer;
    public final Set<String> seenSurveyIds;

    public SyncSeenTask(SurveySynchronizer synchronizer, Set<String> seenSurveyIds) {
        this.synchronizer = synchronizer;
        this.seenSurveyIds = seenSurveyIds;
    }

    @Override
    public Void call() throws Exception {
        synchronizer.getSeenSyncing().set(true);

        for (String key : seenSurveyIds) {
            // If sendSeen throws, the loop stops, and this key and any later ones stay queued for
            // the next run.
            synchronizer.getRemoteSurveySource().sendSeen(key);
            synchronizer.getLocalRepository().removeKey(key);
            synchronizer.getLogger().log("`Seen` status of survey "
                + key + " has been synchronised.");
        }

        synchronizer.getSeenSyncing().set(false);
        synchronizer.triggerSeenSync();
        return null;
    }
}
