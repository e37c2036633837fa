/*
 * Homework detail view that shows a loaded homework and is told when an answer submission
 * succeeds.
 */
package app.homeworkdetail.di;

import co.valmera.app.data.model.homework.HomeworkDetail;

import app.base.MvpView;

public interface HomeworkDetailView extends MvpView {

    void showHomeworkDetail(HomeworkDetail homeworkDetail);

    void onHomeworkSubmitted();
}
