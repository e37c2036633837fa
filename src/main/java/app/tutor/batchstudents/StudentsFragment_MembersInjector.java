/*
 * Dagger members injector for StudentsFragment. injectMembers sets the fragment's presenter field
 * from the provider. This must happen before listeners such as SearchQueryListener and
 * StudentsScrollListener read fragment.presenter. A null fragment raises NullPointerException
 * rather than being skipped.
 */
package app.tutor.batchstudents;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentsFragment_MembersInjector implements MembersInjector<StudentsFragment> {
    public final Provider<StudentListPresenter<StudentListView>> studentListPresenterProvider;

    public StudentsFragment_MembersInjector(Provider<StudentListPresenter<StudentListView>> studentListPresenterProvider) {
        this.studentListPresenterProvider = studentListPresenterProvider;
    }

    public static MembersInjector<StudentsFragment> create(Provider<StudentListPresenter<StudentListView>> studentListPresenterProvider) {
        return new StudentsFragment_MembersInjector(studentListPresenterProvider);
    }

    @Override
    public void injectMembers(StudentsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.studentListPresenterProvider.get();
        }
    }
}
