/*
 * Unwraps data, then limits, to reach the UpdatedResponseData; each SerializedName maps a JSON key
 * onto a field with a different Java name.
 */
package co.valmera.app.data.model.jwplayer;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a subscriber's activity.
 */
public class SubscriberUpdateResponse {

    @SerializedName("data")
    private UpdatedResponse updatedResponse;

    public UpdatedResponse getUpdatedResponse() {
        return updatedResponse;
    }

    /**
     * The limits after it.
     */
    public static class UpdatedResponse {

        @SerializedName("limits")
        private UpdatedResponseData updatedResponseData;

        public UpdatedResponseData getUpdatedResponseData() {
            return updatedResponseData;
        }
    }
}
