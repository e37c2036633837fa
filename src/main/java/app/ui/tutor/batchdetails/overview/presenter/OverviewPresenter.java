/*
 * Contract the batch overview screen relies on: helpers that turn timings, student lists, notices
 * and attendance counts into display values, the four requests for batch details and the study
 * material link, and access to the cached batch details.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistory;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface OverviewPresenter<V extends OverviewView> extends MvpPresenter<V> {

    ArrayList<Day> toDayList(ArrayList<Timing> timings);

    void deleteStudyMaterial(String code);

    String getNoticeInfo(NoticeHistory notice);

    void setBatchDetails(BatchDetailsModel.BatchDetails batchDetails);

    /**
     * count is the total number of students and may be larger than the list it is given.
     */
    String getStudentNames(ArrayList<StudentBaseModel> students, int count);

    boolean isSelectedBatch(int batchId);

    String formatAttendance(int present, int absent);

    void fetchBatchDetails(String batchCode);

    void fetchStudentBatchDetails(String batchCode);

    void postStudyMaterial(String code, String url);

    String formatTimings(ArrayList<Timing> timings);

    BatchDetailsModel.BatchDetails getBatchDetails();
}
