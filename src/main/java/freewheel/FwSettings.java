/*
 * Final identifier fields plus an optional custom string map, serialized to one JSON object with
 * lowercase keys.
 */
package freewheel;

import video.player.core.json.JsonSerializable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FwSettings implements JsonSerializable {

    public final int networkId;
    public final String serverId;
    public final String profileId;
    public final String sectionId;
    public final String mediaId;
    public Map<String, String> custom;

    public FwSettings(int networkId, String serverId, String profileId, String sectionId,
                      String mediaId) {
        this.networkId = networkId;
        this.serverId = serverId;
        this.profileId = profileId;
        this.sectionId = sectionId;
        this.mediaId = mediaId;
    }

    public final void setCustom(Map<String, String> custom) {
        // Stores the caller's map itself, so changes made to it before the next toJson call appear
        // in that output.
        this.custom = custom;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("networkid", networkId);
            // org.json removes a key whose value is null, so any null id is simply absent from the
            // result.
            json.put("serverid", serverId);
            json.put("profileid", profileId);
            json.put("sectionid", sectionId);
            json.put("mediaid", mediaId);
            if (custom != null) {
                json.put("custom", new JSONObject(custom));
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException, so callers can get null here.
        return null;
    }
}
