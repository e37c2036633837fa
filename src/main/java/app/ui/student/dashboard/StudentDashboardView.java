/*
 * View contract for the dashboard. It receives the overall dashboard and a batch's test list, and
 * exposes its activity so the presenter can read string resources.
 */
package app.ui.student.dashboard;

import app.base.MvpView;

import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.BaseActivity;

import java.util.ArrayList;

public interface StudentDashboardView extends MvpView {

    void showDashboard(StudentDashboard studentDashboard);

    void showBatchTests(ArrayList<StudentBatchTest> batchTestList);

    BaseActivity getBaseActivity();
}
