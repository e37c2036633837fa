/*
 * Handles each connectivity broadcast; when a network is present, it retries the seen, answer and
 * closed uploads in turn.
 */
package app.survey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final SurveySynchronizer synchronizer;

    public ConnectivityReceiver(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Disconnects also fire this broadcast, so without a network no sync is started.
        if(!synchronizer.isOnline()) return;

        synchronizer.triggerSeenSync();
        synchronizer.triggerAnswersSync();
        synchronizer.triggerClosedSync();
    }
}
