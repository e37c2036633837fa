/*
 * Presenter contract for chapter selection; it adds a chapter load keyed by subject id and batch
 * id.
 */
package app.tutor.selectchapter.injection;

import app.base.MvpPresenter;

public interface SelectChapterPresenterContract<V extends SelectChapterView> extends MvpPresenter<V> {

    void loadChapters(int subjectId, int batchId);
}
