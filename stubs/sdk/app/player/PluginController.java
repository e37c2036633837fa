package app.player;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the hosted-video player SDK's bridge of native events to the page (the hosted-video
 * player's SDK, which no registry serves; the app's copy of it lacks this class): each event is
 * triggered on the page with its arguments.
 */
public class PluginController {

    public final RelatedPluginApi commands;

    public PluginController(RelatedPluginApi commands) {
        this.commands = commands;
    }

    /** A JavaScript string literal of the value. */
    public static String quote(String value) {
        return JSONObject.quote(value);
    }

    public void send(String event, String playerId, JSONArray tracks, int selected) {
        commands.triggerEvent(quote(event), quote(playerId), tracks.toString(), String.valueOf(selected));
    }

    public void setCastState(String providerId, boolean casting) {
        commands.triggerEvent(quote("castState"), quote(providerId), String.valueOf(casting));
    }
}
