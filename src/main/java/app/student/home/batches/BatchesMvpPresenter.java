/*
 * Contract for the batches screen's presenter. It loads the student's batches, formats class days
 * as text, and sends a join request for a batch code.
 */
package app.student.home.batches;

import co.valmera.app.data.model.batch.overview.Timing;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface BatchesMvpPresenter<V extends BatchesMvpView> extends MvpPresenter<V> {
    void loadBatches();
    String getDaysText(ArrayList<Timing> timings);
    void requestBatchByCode(String string);
}
