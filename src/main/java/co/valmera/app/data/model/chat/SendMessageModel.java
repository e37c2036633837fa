/*
 * Gson maps the reply's "data" key onto deliveredMessage through the annotation. The getter
 * returns null when that key is absent.
 */
package co.valmera.app.data.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The message the server stored for a message sent to a conversation (first chat version).
 */
public class SendMessageModel {

    @SerializedName("data")
    private Message deliveredMessage;

    public Message getDeliveredMessage() {
        return deliveredMessage;
    }
}
