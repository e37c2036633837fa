/*
 * View contract that receives loaded homework items and is told when a homework was added.
 */
package app.homework.presenter;

import co.valmera.app.data.model.homework.HomeworkItem;

import app.base.MvpView;

import java.util.ArrayList;

public interface HomeworkView extends MvpView {

    void showHomeworks(ArrayList<HomeworkItem> homeworkList);

    void onHomeworkAdded();
}
