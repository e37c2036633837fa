/*
 * Ad request of the FW format that carries its settings and adds them to the base request's JSON
 * under the fwsettings key.
 */
package freewheel;

import video.player.core.config.ads.AdFormat;
import video.player.core.config.ads.AdRequest;
import video.player.core.config.ads.AdRequestBuilder;
import video.player.core.config.ads.AdResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FwAdRequest extends AdRequest {

    public final FwSettings settings;

    public FwAdRequest(FwSettings settings, List<AdResponse> adScheduleItems) {
        super(AdFormat.FW, adScheduleItems);
        this.settings = settings;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        if (json != null) {
            try {
                // putOpt leaves the key out when settings.toJson returns null; on a JSONException
                // the base JSON is still returned, just without it.
                json.putOpt("fwsettings", settings.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public AdRequestBuilder copy() {
        // The copy keeps a reference to the same settings instance rather than a new one.
        return new FwAdRequest(this);
    }

    public FwAdRequest(FwAdRequest original) {
        super(original);
        settings = original.settings;
    }
}
