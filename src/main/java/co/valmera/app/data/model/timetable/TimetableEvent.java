package co.valmera.app.data.model.timetable;

/**
 * One entry of the timetable: an event the tutor scheduled or a test.
 */
public class TimetableEvent {

    public enum EVENT_TYPE {
        Event, Test
    }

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
}
