/*
 * View contract for the topic screen; the presenter passes the tutor topics first and the other
 * topics second.
 */
package app.tutor.selecttopic.injection;

import co.valmera.app.data.model.tests.Topic;

import app.base.MvpView;

import java.util.ArrayList;

public interface SelectTopicView extends MvpView {

    void showTopics(ArrayList<Topic> selectedTopics, ArrayList<Topic> unselectedTopics);
}
