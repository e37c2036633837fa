/*
 * Fills the presenter field of an AttendanceActivity from a provider, so the screen receives its
 * attendance presenter once the activity instance exists. create is a static shortcut for the
 * constructor.
 */
package app.attendance;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceActivityMembersInjector implements MembersInjector<AttendanceActivity> {
    public final Provider<AttendanceMvpPresenter<AttendanceMvpView>> presenterProvider;

    public AttendanceActivityMembersInjector(Provider<AttendanceMvpPresenter<AttendanceMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AttendanceActivity> create(Provider<AttendanceMvpPresenter<AttendanceMvpView>> presenterProvider) {
        return new AttendanceActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AttendanceActivity instance) {
        // A null target is rejected before the provider is touched; otherwise each call assigns
        // whatever presenterProvider.get() returns at that moment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
