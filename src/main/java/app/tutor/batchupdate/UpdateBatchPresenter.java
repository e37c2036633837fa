/*
 * Presenter contract for editing an existing batch, identified by its batch code. One call sends
 * its details and the other its per-day timings.
 */
package app.tutor.batchupdate;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface UpdateBatchPresenter<V extends UpdateBatchView>
        extends MvpPresenter<V> {
    void updateBatchInfo(String batchCode, BatchBaseModel batchInfo);
    void updateTimings(String batchCode, ArrayList<Day> scheduleItem);
}
