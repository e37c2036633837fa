/*
 * Loads, deletes and opens timetable entries through the data manager. Each request runs on the io
 * scheduler, delivers on the ui scheduler, and is added to the shared CompositeDisposable. A
 * progress dialog is shown first and stopped on result or error, and a view that has detached is
 * skipped. On failure the call's arguments go into a Bundle with a tag, which onRetry matches to
 * run the same call again.
 */
package app.tutor.timetable.ui;

import android.os.Bundle;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class TimetablePresenter<V extends TimetableView> extends BasePresenter<V> implements TimetableMvpPresenter<V> {

    @Inject
    public TimetablePresenter(AppComponent dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadTimetable(String selectedDate) {
        getMvpView().showProgressDialog();
        // A parent asks for the child the home shows (AppPreferences.getCartCount); a tutor or a
        // student for their own timetable.
        Integer studentId = isOnboarded() || getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount();
        // A null student id is sent when the user is onboarded or the stored count is -1;
        // otherwise the stored value, such as 7, is sent as it is.
        getCompositeDisposable().add(getDataManager().getTimetableEvents(getDataManager().getAuthToken(), selectedDate, studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view detached while the request ran, the result is dropped and no
                    // view method is called.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showTimetable(response.getTimetableEvents(), selectedDate);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The key and tag must match the ones onRetry reads, or a retry cannot find
                    // its date.
                    bundle.putString("param_date", selectedDate);
                    // Errors on this stream are expected to be RetrofitException, the type that
                    // handleError takes.
                    handleError((RetrofitException) throwable, bundle, "Get_Timetable_API");
                }));
    }

    @Override
    public void deleteEvent(int id) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().deleteTutorEvent(getDataManager().getAuthToken(), id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onEventDeleted();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    // The event id is saved under PARAM_EVENT_ID so that onRetry can delete the
                    // same event again.
                    bundle.putInt("PARAM_EVENT_ID", id);
                    handleError((RetrofitException) throwable, bundle, "DELETE_EVENT_API");
                }));
    }

    @Override
    public boolean isDateBefore(String dateToCheck, String referenceDate) {
        // referenceDate goes to DateUtils in the same argument position that isWithinTimeWindow
        // uses for its format. Both today and dateToCheck are read with it, and the strict before
        // means a date equal to today returns false.
        String currentDate = DateUtils.formatDate(new Date(), referenceDate);
        Date referenceDateObj = DateUtils.parseDate(currentDate, referenceDate);
        Date dateToCheckObj = DateUtils.parseDate(dateToCheck, referenceDate);
        return dateToCheckObj.before(referenceDateObj);
    }

    @Override
    public String formatDate(String dateStr) {
        // Reads from the app's date_format string resource into the pattern EEEE, dd MMMM yyyy.
        // This needs an attached view, because the source pattern comes from its activity.
        return DateUtils.convertDateFormat(dateStr, getMvpView().getBaseActivity().getString(R.string.date_format), "EEEE, dd MMMM yyyy");
    }

    @Override
    public boolean isSameDate(String cucDate, String selectedDate) {
        // selectedDate again sits in the format position. The result is true only when today,
        // written that way, equals cucDate as a string.
        return DateUtils.formatDate(new Date(), selectedDate).equals(cucDate);
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // These tags must match the ones passed to handleError by the three loaders, and an
        // unknown tag does nothing.
        if (tag.contentEquals("Get_Timetable_API")) {
            loadTimetable(bundle.getString("param_date"));
        } else if (tag.equals("TEST_LINK_API")) {
            // The model was stored with putParcelable, so it comes back as the same TestBaseModel
            // that was requested before.
            loadTestLink((TestBaseModel) bundle.getParcelable("param_batch_test"));
        } else if (tag.equals("DELETE_EVENT_API")) {
            deleteEvent(bundle.getInt("PARAM_EVENT_ID"));
        }
    }

    @Override
    public void loadTestLink(TestBaseModel model) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTestAppearLink(getDataManager().getAuthToken(), model.getBatchTestId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The requested model is passed along with the link, so the view receives both
                    // together.
                    getMvpView().showTestLink(response.getTestLink(), model);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("param_batch_test", model);
                    handleError((RetrofitException) throwable, bundle, "TEST_LINK_API");
                }));
    }

    @Override
    public boolean isWithinTimeWindow(String currentDateTime, String startTime, String endTime, String startDateStr, String endDateStr, String dateFormat, boolean checkTimeOnly) {
        try {
            if (checkTimeOnly) {
                // A missing start time or end time counts as outside the window.
                if (startTime == null || endTime == null) return false;
                // Times are compared as HHmmss numbers
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                Long now = Long.parseLong(timeFormat.format(new Date()).replace(":", ""));
                // startTime and endTime must use two-digit HH:mm:ss to line up with now. For
                // example, 09:30:15 becomes 93015, and a start of 09:00:00 with an end of 10:00:00
                // accepts 90000 up to 95959. With an end earlier than the start, no time matches.
                Long start = Long.parseLong(startTime.replace(":", ""));
                Long end = Long.parseLong(endTime.replace(":", ""));
                return (start <= now && end > now);
            } else {
                Date currentDate = DateUtils.parseDate(currentDateTime, dateFormat);
                Date startDate = DateUtils.parseDate(startDateStr, dateFormat);
                Date endDate = DateUtils.parseDate(endDateStr, dateFormat);

                // Both date bounds are exclusive, so a current date equal to startDate returns
                // false. The time check that follows reads the device clock, not currentDateTime.
                if (startDate.before(currentDate) && currentDate.before(endDate)) {
                    return isWithinTimeWindow(currentDateTime, startTime, endTime, startDateStr, endDateStr, dateFormat, true);
                }
            }
        } catch (Exception e) {
            // Any parse failure, or a null date reached by before, ends up here and the method
            // returns false.
            e.printStackTrace();
        }
        return false;
    }
}
