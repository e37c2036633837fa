/*
 * Gson maps the reply's "data" array onto the day's list, which is null when the key is absent.
 */
package co.valmera.app.data.model.timetable;

import java.util.ArrayList;

/**
 * The events and tests of one day.
 */
public class TimetableEventModel {

    private ArrayList<TimetableEvent> data;

    public ArrayList<TimetableEvent> getTimetableEvents() {
        return data;
    }
}
