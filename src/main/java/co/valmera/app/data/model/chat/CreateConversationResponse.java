/*
 * Gson target that unwraps data into ConversationDetail.
 */
package co.valmera.app.data.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The conversation that was found or created, and whether it existed before.
 */
public class CreateConversationResponse {

    @SerializedName("data")
    private ConversationDetail conversationDetail;

    public ConversationDetail getConversationDetail() {
        return conversationDetail;
    }

    public static class ConversationDetail {

        /**
         * Starts at -1 and keeps it when the response lacks conversationId, since Gson uses the
         * no-argument constructor here; isExisting is 0 when absent.
         */
        private int conversationId = -1;
        private int isExisting;

        public int getConversationId() {
            return conversationId;
        }

        public int getIsExisting() {
            return isExisting;
        }
    }
}
