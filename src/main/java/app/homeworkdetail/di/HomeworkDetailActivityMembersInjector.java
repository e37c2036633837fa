/*
 * Dagger members injector for the homework detail screen: injectMembers sets the screen's
 * presenter field from the provider given at creation, and a null target throws
 * NullPointerException rather than being skipped.
 */
package app.homeworkdetail.di;

import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkDetailActivityMembersInjector implements MembersInjector<StudentHomeworkDetailActivity> {
    public final Provider<HomeworkDetailPresenter<HomeworkDetailView>> presenterProvider;

    public HomeworkDetailActivityMembersInjector(Provider<HomeworkDetailPresenter<HomeworkDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StudentHomeworkDetailActivity> create(Provider<HomeworkDetailPresenter<HomeworkDetailView>> presenterProvider) {
        return new HomeworkDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StudentHomeworkDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every call, so injecting the same screen twice
            // reassigns its presenter.
            instance.presenter = presenterProvider.get();
        }
    }
}
