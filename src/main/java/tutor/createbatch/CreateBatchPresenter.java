/*
 * Contract for the presenter that sends a new batch, its weekly timings and an optional list of
 * students to the server.
 */
package tutor.createbatch;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.days.Day;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface CreateBatchPresenter<V extends CreateBatchMvpView> extends MvpPresenter<V> {
    void createBatch(BatchBaseModel batchBaseModel, ArrayList<Day> dayList, ArrayList<StudentBaseModel> studentBaseModelList);
}
