package video.player.core.config.ads;

import org.json.JSONException;
import org.json.JSONObject;

import video.player.core.json.JsonSerializable;

/**
 * Stand-in for the hosted-video player SDK's ad-schedule item (the SDK is served by no registry):
 * where in the video an ad plays (offset) and its tag.
 */
public class AdResponse implements JsonSerializable {

    private final String offset;
    private final String tag;

    public AdResponse(String offset, String tag) {
        this.offset = offset;
        this.tag = tag;
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject().put("offset", offset).put("tag", tag);
        } catch (JSONException e) {
            return null;
        }
    }
}
