/*
 * Performs field injection for the student list activity. The single provider supplies the
 * presenter, and injectMembers stores a value from it in the activity's public presenter field;
 * create only wraps the constructor.
 */
package app.feerecord.studentlist;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentListActivityMembersInjector implements MembersInjector<StudentListActivity> {
    public final Provider<StudentListPresenterContract<StudentListView>> provider;

    public StudentListActivityMembersInjector(Provider<StudentListPresenterContract<StudentListView>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<StudentListActivity> create(Provider<StudentListPresenterContract<StudentListView>> provider) {
        return new StudentListActivityMembersInjector(provider);
    }


    @Override
    public void injectMembers(StudentListActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh get() is made on every injection, so whether activities share a presenter
            // depends on the provider's scope.
            instance.presenter = this.provider.get();
        }
    }
}
