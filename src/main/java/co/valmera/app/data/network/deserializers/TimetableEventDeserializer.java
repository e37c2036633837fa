/*
 * Gson adapter for TimetableEvent: it reads the entry with a plain Gson, then sets the event type
 * from the entry's "type" text, matched to the EVENT_TYPE names without regard to case.
 */
package co.valmera.app.data.network.deserializers;

import co.valmera.app.data.model.timetable.TimetableEvent;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a timetable entry and turns its "type" text ("event", "test", any case) into
 * TimetableEvent.EVENT_TYPE; an entry without a known type is an Event.
 */
public class TimetableEventDeserializer implements JsonDeserializer<TimetableEvent> {

    /**
     * A separate Gson with no adapters registered, so parsing here does not call this deserializer
     * again and skips any other adapter registered on the calling Gson.
     */
    private final Gson gson = new Gson();

    @Override
    public TimetableEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // json must be a JSON object, because getAsJsonObject below throws for anything else.
        TimetableEvent event = gson.fromJson(json, TimetableEvent.class);
        // Set before the lookup so that a missing type, a non-text type such as an object, or an
        // unmatched name all leave Event.
        event.setType(TimetableEvent.EVENT_TYPE.Event);
        JsonElement type = json.getAsJsonObject().get("type");
        if (type != null && type.isJsonPrimitive()) {
            // e.g. "EVENT" matches Event through equalsIgnoreCase, while a number such as 5 is
            // read as "5" and matches no name.
            for (TimetableEvent.EVENT_TYPE eventType : TimetableEvent.EVENT_TYPE.values()) {
                if (eventType.name().equalsIgnoreCase(type.getAsString())) {
                    event.setType(eventType);
                }
            }
        }
        return event;
    }
}
