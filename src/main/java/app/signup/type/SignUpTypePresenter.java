/*
 * Books an appointment from the sign-up type screen. bookAppointment builds a request whose
 * country code and orgId come from the attached view. It sends the request through createLead on
 * the io scheduler and handles the result on the ui scheduler. formatDate is a separate helper
 * that turns a Calendar into a date string.
 */
package app.signup.type;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class SignUpTypePresenter<V extends SignUpTypeMvpView> extends BasePresenter<V> implements SignUpTypeMvpPresenter<V> {

    @Inject
    public SignUpTypePresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void bookAppointment(String mobile, String name, String date) {
        // Progress is shown first. Each result handler stops it, unless the view has detached by
        // then.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .createLead(buildAppointmentRequest(mobile, name, date))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        baseResponseModel -> {
                            if (!isViewAttached())
                                return;
                            getMvpView().onStopView();
                            getMvpView().showAppointmentBooked();
                        }, throwable -> {
                            // The progress view stops before handleError here, whereas the OTP
                            // sign-up presenter stops it afterwards.
                            if (!isViewAttached())
                                return;
                            getMvpView().onStopView();
                            final RetrofitException retrofitException = (RetrofitException) throwable;
                            handleError(retrofitException, null, null);
                        }));
    }

    public final JsonObject buildAppointmentRequest(String mobile, String name, String date) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        // The view is read while the request is built, synchronously inside bookAppointment, so a
        // view must be attached when bookAppointment is called.
        jsonObject.addProperty("countryCode", getMvpView().getCountryCode());
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("appointmentDate", date);
        jsonObject.addProperty("orgId", getMvpView().getOrgId());
        return jsonObject;
    }

    @Override
    public String formatDate(Calendar time, String format) {
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state.
        // Locale.US keeps month and day names in English whatever the device locale.
        return new SimpleDateFormat(format, Locale.US).format(time.getTime());
    }
}
