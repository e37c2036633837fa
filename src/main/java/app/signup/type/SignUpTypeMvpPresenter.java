/*
 * Presenter contract for the sign-up type screen: book an appointment, and format a Calendar as
 * text.
 */
package app.signup.type;

import app.base.MvpPresenter;
import app.base.MvpView;

import java.util.Calendar;

public interface SignUpTypeMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void bookAppointment(String mobile, String name, String date);

    String formatDate(Calendar time, String format);
}
