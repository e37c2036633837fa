/*
 * Sets the fragment's presenter field from a Dagger provider. The constructor and create only
 * store the provider, and each injectMembers call takes a presenter from it.
 */
package app.tutor.timetable.ui;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableFragment_MembersInjector implements MembersInjector<TimeTableFragment> {
    public final Provider<TimetableMvpPresenter<TimetableView>> presenterProvider;

    public TimeTableFragment_MembersInjector(Provider<TimetableMvpPresenter<TimetableView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TimeTableFragment instance) {
        if (instance == null) {
            // A null fragment fails here with a clear message, before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections get the same presenter depends on how the provider is
        // scoped.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<TimeTableFragment> create(Provider<TimetableMvpPresenter<TimetableView>> presenterProvider) {
        return new TimeTableFragment_MembersInjector(presenterProvider);
    }
}
