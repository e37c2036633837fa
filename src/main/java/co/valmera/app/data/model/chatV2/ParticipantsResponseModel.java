/*
 * Wraps a conversation's participants as ChatUser objects inside a nested ParticipantsResponse.
 * Either level may be null when nothing fills it.
 */
package co.valmera.app.data.model.chatV2;

import java.util.ArrayList;

/**
 * A page of a conversation's participants.
 */
public class ParticipantsResponseModel {

    private ParticipantsResponse participantsResponse;

    public ParticipantsResponse getParticipantsResponse() {
        return participantsResponse;
    }

    public static class ParticipantsResponse {

        private ArrayList<ChatUser> participantList;

        public ArrayList<ChatUser> getParticipantList() {
            return participantList;
        }
    }
}
