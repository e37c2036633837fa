/*
 * Implements the date helpers by pairing DateUtils with pattern strings read from the attached
 * view's activity resources. The parsing and formatting methods call
 * getMvpView().getBaseActivity(), so they work only while a view is attached. The three comparison
 * methods use no view and no patterns. Two of them rebuild Calendars from selected fields before
 * comparing.
 */
package app.cyvozo;

import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import javax.inject.Inject;

public class CyvoZoPresenterImpl<V extends CyvoZoView> extends BasePresenter<V> implements CyvoZoPresenter<V> {

    @Inject
    public CyvoZoPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public long parseDateToMillis(String selectedDate) {
        // Rewrites the input from the date_format_Z_gmt pattern into valmera_date_format through
        // formatLocalDate. It then parses that string back with the same pattern, and the
        // resulting Calendar supplies epoch milliseconds.
        String date = DateUtils.formatLocalDate(selectedDate, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt),
                getMvpView().getBaseActivity().getString(R.string.valmera_date_format));
        return DateUtils.parseToCalendar(date, getMvpView().getBaseActivity().getString(R.string.valmera_date_format)).getTimeInMillis();
    }

    @Override
    public boolean isBeforeDateTime(Calendar first, Calendar second) {
        // Only year, month, day, hour and minute are copied into fresh Calendars, so seconds and
        // milliseconds of the inputs play no part. The uncopied fields take the values of the
        // moment each copy is created. For example, 10:30:59 and 10:30:01 on the same day both
        // become 10:30.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, first.get(Calendar.YEAR));
        c1.set(Calendar.MONTH, first.get(Calendar.MONTH));
        c1.set(Calendar.DAY_OF_MONTH, first.get(Calendar.DAY_OF_MONTH));
        c1.set(Calendar.HOUR_OF_DAY, first.get(Calendar.HOUR_OF_DAY));
        c1.set(Calendar.MINUTE, first.get(Calendar.MINUTE));
        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.YEAR, second.get(Calendar.YEAR));
        c2.set(Calendar.MONTH, second.get(Calendar.MONTH));
        c2.set(Calendar.DAY_OF_MONTH, second.get(Calendar.DAY_OF_MONTH));
        c2.set(Calendar.HOUR_OF_DAY, second.get(Calendar.HOUR_OF_DAY));
        c2.set(Calendar.MINUTE, second.get(Calendar.MINUTE));
        // Strict comparison: returns false when first is later than second.
        return c1.getTime().before(c2.getTime());
    }

    @Override
    public String formatMonthFull(Calendar calendar) {
        return DateUtils.formatDate(calendar.getTime(), getMvpView().getBaseActivity().getString(R.string.date_format_month_full));
    }

    @Override
    public String formatChatDate(Calendar calendar) {
        return DateUtils.formatDate(calendar.getTime(), getMvpView().getBaseActivity().getString(R.string.chat_date_format));
    }

    @Override
    public String formatMonthYearTime(Calendar calendar) {
        return DateUtils.formatDate(calendar.getTime(), getMvpView().getBaseActivity().getString(R.string.date_format_month_year_time));
    }

    @Override
    public String formatMonthYearTimeGmt(Calendar calendar) {
        return DateUtils.formatDateGmt(calendar.getTime(), getMvpView().getBaseActivity().getString(R.string.date_format_month_year_time));
    }

    @Override
    public boolean isBeforeTimeToday(Calendar date, int hourOfDay, int minute) {
        // Builds the day of date at hourOfDay:minute and checks whether that moment has already
        // passed. For example, date 5 March with 14 and 0 gives 5 March 14:00, which is true any
        // time after it. The day comes from date, not from the current day.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, date.get(Calendar.YEAR));
        c1.set(Calendar.MONTH, date.get(Calendar.MONTH));
        c1.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        c1.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c1.set(Calendar.MINUTE, minute);
        Calendar c2 = Calendar.getInstance();
        return c1.getTime().before(c2.getTime());
    }

    @Override
    public boolean isBeforeNow(Calendar date) {
        // Compares the full instants, seconds and milliseconds included, unlike the two methods
        // above.
        Calendar currentTime = Calendar.getInstance();
        return date.getTime().before(currentTime.getTime());
    }
}
