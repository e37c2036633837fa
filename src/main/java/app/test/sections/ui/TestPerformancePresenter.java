/*
 * Contract for the presenter of the test performance screen. It covers fetching a test's stats and
 * its students, creating and editing marks, updating sections and section marks, deleting a test,
 * and checking whether an id is the current one. Results go back through the view type V.
 */
package app.test.sections.ui;

import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.StudentMarks;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface TestPerformancePresenter<V extends TestPerformanceView> extends MvpPresenter<V> {

    void fetchTestStats(final int batchTestId);

    void deleteTest(final int batchTestId, final String batchCode);

    /**
     * The implementation compares the id with the batch id stored by the data manager.
     */
    boolean isCurrentTest(final int batchTestId);

    void updateSections(final int batchTestId, final ArrayList<TestSections> sectionsList, final int maxMarks);

    void updateSectionMarks(int batchTestId, int maxMarks, ArrayList<StudentMarks> studentMarksList, boolean isSendingSms);

    /**
     * The first marks of a test; maxMarks -1 leaves the test's maximum as it is.
     */
    void uploadStats(int batchTestId, ArrayList<StudentMarks> marksList, int maxMarks, boolean isSendingSms);

    void editStats(int batchTestId, ArrayList<StudentMarks> studentMarks, int maxMarks, boolean isSendingSMS);

    void fetchStudentList(String batchCode, Integer batchTestId);
}
