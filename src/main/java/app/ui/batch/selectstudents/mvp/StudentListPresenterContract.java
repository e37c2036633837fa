/*
 * Presenter contract for fetching the students of a batch by its code.
 */
package app.ui.batch.selectstudents.mvp;

import app.base.MvpPresenter;

public interface StudentListPresenterContract<V extends StudentListView> extends MvpPresenter<V> {
    void fetchStudentList(String batchCode);
}
