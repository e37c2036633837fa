/*
 * Presenter contract for the question screen; it adds nothing to MvpPresenter.
 */
package app.question.di;

import app.base.MvpPresenter;

public interface QuestionPresenter<V extends QuestionView> extends MvpPresenter<V> {


}
