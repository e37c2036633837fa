/*
 * Presenter contract for the sign-ups screen. It loads batches and paged sign-ups, adds students
 * to one or several batches, and exposes the loading and has-more flags that scroll paging checks
 * before it asks for another page.
 */
package app.ui.signups.di;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface SignUpsMvpPresenter<V extends SignUpsMvpView> extends MvpPresenter<V> {

    void loadBatches();

    void loadSignUps(boolean clearList, int startOffset, String searchString);

    void addStudentsToSingleBatch(int newStudents, ArrayList<Integer> selected, int selectedId);

    void addStudentsToMultipleBatches(int newStudents, boolean isAllSelected, ArrayList<Integer> selected, ArrayList<Integer> unSelected, ArrayList<Integer> batchIds);

    void setLoading(boolean b);

    boolean isHasMore();

    boolean isLoading();

}
