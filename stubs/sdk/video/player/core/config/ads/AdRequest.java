package video.player.core.config.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import video.player.core.json.JsonSerializable;

/**
 * Stand-in for the hosted-video player SDK's ad settings (the SDK is served by no registry): the
 * ad format and the schedule of ads, as JSON for the player's page.
 */
public abstract class AdRequest implements AdRequestBuilder, JsonSerializable {

    private final AdFormat format;
    private final List<AdResponse> schedule;

    protected AdRequest(AdFormat format, List<AdResponse> schedule) {
        this.format = format;
        this.schedule = new ArrayList<>(schedule);
    }

    protected AdRequest(AdRequest original) {
        this(original.format, original.schedule);
    }

    @Override
    public AdFormat getFormat() {
        return format;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONArray items = new JSONArray();
            for (AdResponse item : schedule) {
                items.put(item.toJson());
            }
            return new JSONObject().put("client", format.name().toLowerCase()).put("schedule", items);
        } catch (JSONException e) {
            return null;
        }
    }
}
