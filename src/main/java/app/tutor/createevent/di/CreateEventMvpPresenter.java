/*
 * Declares what a create-event presenter offers: loading batches, creating or updating an event,
 * and helpers that check a chosen time and join the names of selected batches.
 */
package app.tutor.createevent.di;

import co.valmera.app.data.model.base.BatchBaseModel;

import app.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface CreateEventMvpPresenter<V extends CreateEventMvpView> extends MvpPresenter<V> {

    void loadBatches();

    void updateEvent(int event_id, String date_time, String event_name, boolean send_sms);

    void createEvent(String name, ArrayList<BatchBaseModel> models, String date_time, boolean send_sms);

    /**
     * Puts hour and min on the date of calendar and reports whether that moment is earlier than
     * now.
     */
    boolean isTimeInPast(Calendar calendar, int hour, int min);

    String getBatchNames(ArrayList<BatchBaseModel> items);
}
