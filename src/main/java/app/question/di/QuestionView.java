/*
 * View contract for the question screen that adds nothing to MvpView.
 */
package app.question.di;

import app.base.MvpView;

public interface QuestionView extends MvpView {

}
