package video.player.core.json;

import org.json.JSONObject;

/**
 * Stand-in for the hosted-video player SDK's JSON contract (the SDK is served by no registry): a
 * setting that the player's page reads as JSON.
 */
public interface JsonSerializable {
    JSONObject toJson();
}
