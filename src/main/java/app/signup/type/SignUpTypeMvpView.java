/*
 * View hooks for confirming a booking and supplying the request's country code.
 */
package app.signup.type;

import app.base.MvpView;

public interface SignUpTypeMvpView extends MvpView {
    void showAppointmentBooked();

    int getCountryCode();
}
