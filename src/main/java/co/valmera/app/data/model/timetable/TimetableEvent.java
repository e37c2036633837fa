/*
 * Gson fills an entry's fields from the reply, except type, which is transient and left for the
 * deserializer to set through setType. testType is matched by Gson to an AppConstants.TestType
 * constant, and EVENT_TYPE tells an event from a test.
 */
package co.valmera.app.data.model.timetable;

import app.deeplink2.AppConstants;

/**
 * One entry of the timetable: an event the tutor scheduled or a test. detail1 names its batches,
 * detail2 its time; startTime is "yyyy-MM-dd HH:mm:ss" (valmera_date_format).
 */
public class TimetableEvent {

    /**
     * Gson never reads this enum for an entry, so the deserializer alone maps the reply's text to
     * Event or Test.
     */
    public enum EVENT_TYPE {
        Event, Test
    }

    private int id;
    private String name;
    private String detail1;
    private String detail2;
    /**
     * A string, so comparing or sorting entries by time needs it parsed with that format first.
     */
    private String startTime;
    private AppConstants.TestType testType;

    /**
     * Set by TimetableEventDeserializer from the "type" text of the reply.
     */
    private transient EVENT_TYPE type;

    public EVENT_TYPE getType() {
        return type;
    }

    public void setType(EVENT_TYPE type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail1() {
        return detail1;
    }

    public String getDetail2() {
        return detail2;
    }

    public String getStartTime() {
        return startTime;
    }

    public AppConstants.TestType getTestType() {
        return testType;
    }
}
