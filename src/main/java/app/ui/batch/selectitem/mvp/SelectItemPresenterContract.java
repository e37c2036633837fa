/*
 * Presenter operations for adding a course under a category or a subject under a course.
 */
package app.ui.batch.selectitem.mvp;

import app.base.MvpPresenter;

public interface SelectItemPresenterContract<V extends AddItemView> extends MvpPresenter<V> {
    void addCourse(String name, int categoryId);

    void addSubject(String name, int courseId);
}
