/*
 * Presenter contract for the student dashboard: loads overall and per-batch data and converts date
 * strings.
 */
package app.ui.student.dashboard;

import app.base.MvpPresenter;

public interface StudentDashboardPresenter<V extends StudentDashboardView> extends MvpPresenter<V> {

    void loadDashboard();

    void loadBatchTests(String batchCode);

    String formatLocalDate(String utcStr);

    String formatUtcDate(String localStr);
}
