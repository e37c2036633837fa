/*
 * Mirrors the stored timestamp into the synchronizer's visitorId, which the sync tasks stamp on
 * payloads and SaveVisitorIdTask compares against.
 */
package app.survey;

import surveys.sdk.core.utils.ObservableValue.ValueListener;

public class VisitorIdListener implements ValueListener<Long> {
    public final SurveySynchronizer synchronizer;

    public VisitorIdListener(SurveySynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void onChanged(Long id) {
        synchronizer.setVisitorId(id);
    }
}
