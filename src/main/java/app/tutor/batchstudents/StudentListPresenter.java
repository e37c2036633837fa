/*
 * Contract for the student list presenter. It loads course or batch students a page at a time,
 * accepts or rejects batch requests, and exposes the search, paging and loading state that the
 * view reads.
 */
package app.tutor.batchstudents;

import app.base.MvpPresenter;

public interface StudentListPresenter<V extends StudentListView> extends MvpPresenter<V> {
    void loadStudents(int courseId, String orderBy);

    void loadBatchStudents(String batchCode, String orderBy);

    void updateStudentStatus(String batchCode, int studentId, boolean status);

    String getSearchQuery();

    void setSearchQuery(String query);

    void setHasMore(boolean b);

    boolean getHasMore();

    boolean getLoading();

    void resetOffset();

    boolean isCurrentCourse(int id);
}
