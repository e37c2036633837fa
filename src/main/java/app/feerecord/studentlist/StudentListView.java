/*
 * Defines the callbacks the presenter uses to hand a page of students or the batch list to the
 * screen.
 */
package app.feerecord.studentlist;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;

import app.base.MvpView;

import java.util.ArrayList;

public interface StudentListView extends MvpView {
    void showStudents(ArrayList<StudentBaseModel> studentList);
    void showBatches(TotalBatchesModel totalBatchesModel);
}
