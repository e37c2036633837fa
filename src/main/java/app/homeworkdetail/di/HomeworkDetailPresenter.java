package app.homeworkdetail.di;

import app.base.MvpPresenter;

/**
 * Presenter contract for the homework detail screen, bound to views that can show a homework
 * detail.
 */
public interface HomeworkDetailPresenter<V extends HomeworkDetailView> extends MvpPresenter<V> {

    void loadHomeworkDetail(int homeworkId, String batchCode);

    /**
     * Hands in a student's answer to the homework (again, when they edit it).
     */
    void submitHomework(int homeworkId, String batchCode, String answer);
}
