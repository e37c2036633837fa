/*
 * Presenter contract for topic selection; it adds a topic load keyed by chapter id and batch id.
 */
package app.tutor.selecttopic.injection;

import app.base.MvpPresenter;

public interface SelectTopicPresenterContract<V extends SelectTopicView> extends MvpPresenter<V> {

    void loadTopics(int chapterId, int batchId);
}
