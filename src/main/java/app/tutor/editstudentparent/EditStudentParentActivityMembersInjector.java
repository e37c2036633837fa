/*
 * Dagger members injector that sets the presenter field of an EditStudentParentActivity from a
 * provider. create only wraps the provider, and injectMembers must run on a non-null activity
 * before that activity uses its presenter. Every call asks the provider again, so whether
 * activities share one presenter depends on how the provider is scoped.
 */
package app.tutor.editstudentparent;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStudentParentActivityMembersInjector
        implements MembersInjector<EditStudentParentActivity> {

    public final Provider<EditStudentParentMvpPresenter<EditStudentParentMvpView>> presenterProvider;

    public EditStudentParentActivityMembersInjector(
            Provider<EditStudentParentMvpPresenter<EditStudentParentMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditStudentParentActivity> create(
            Provider<EditStudentParentMvpPresenter<EditStudentParentMvpView>> presenterProvider) {

        return new EditStudentParentActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditStudentParentActivity instance) {

        // A null activity fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
