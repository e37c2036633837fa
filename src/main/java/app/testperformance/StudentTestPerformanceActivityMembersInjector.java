/*
 * Sets a StudentTestPerformanceActivity's presenter field from a provider of the test-details
 * presenter, so this screen works through the TestDetailsMvpPresenter contract. create wraps the
 * constructor for callers that need only the MembersInjector type.
 */
package app.testperformance;

import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;

import app.testdetails.editmarks.TestDetailsMvpPresenter;
import app.testdetails.editmarks.TestDetailsMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentTestPerformanceActivityMembersInjector implements MembersInjector<StudentTestPerformanceActivity> {
    public final Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider;

    public StudentTestPerformanceActivityMembersInjector(Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StudentTestPerformanceActivity> create(Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider) {
        return new StudentTestPerformanceActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StudentTestPerformanceActivity instance) {
        // A null activity is rejected with a NullPointerException; otherwise the field gets the
        // result of one presenterProvider.get() call per injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
