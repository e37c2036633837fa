/*
 * Lists the operations the student list screen calls on its presenter: paging control, the search
 * query, the loading flags, the two student fetches and the batch fetch.
 */
package app.feerecord.studentlist;

import app.base.MvpPresenter;

public interface StudentListPresenterContract<V extends StudentListView> extends MvpPresenter<V> {
    void resetPagination();
    void searchStudents(String filterIds);
    void loadAllStudents();
    void setSearchQuery(String searchQuery);
    void setLoading(boolean loading);
    boolean isLoading();
    boolean hasMore();
    void loadFilteredStudents(int caretakerTutorId, String filterId);

    boolean isPremium();
}
