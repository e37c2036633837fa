/*
 * Declares the date parsing, comparison and formatting operations a CyvoZoView screen relies on,
 * on top of the base MvpPresenter contract. The bound on V lets implementations reach the view's
 * BaseActivity.
 */
package app.cyvozo;

import app.base.MvpPresenter;

import java.util.Calendar;

public interface CyvoZoPresenter<V extends CyvoZoView> extends MvpPresenter<V> {
    public long parseDateToMillis(String date);

    public boolean isBeforeDateTime(Calendar first, Calendar second);

    public String formatMonthFull(Calendar calendar);

    public String formatChatDate(Calendar calendar);

    public String formatMonthYearTime(Calendar calendar);

    public String formatMonthYearTimeGmt(Calendar calendar);

    public boolean isBeforeNow(Calendar calendar);

    public boolean isBeforeTimeToday(Calendar calendar, int hourOfDay, int minute);
}
