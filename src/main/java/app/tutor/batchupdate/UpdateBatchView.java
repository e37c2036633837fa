/*
 * Callbacks for the batch update screen. The presenter passes back the data it sent once each
 * update succeeds.
 */
package app.tutor.batchupdate;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;

import app.base.MvpView;

import java.util.ArrayList;

public interface UpdateBatchView extends MvpView {

    void onBatchUpdated(BatchBaseModel batchInfo);

    void onTimingsUpdated(ArrayList<Day> timings);
}
