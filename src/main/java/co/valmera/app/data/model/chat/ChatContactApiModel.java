/*
 * Gson target whose data wraps the contacts; getContacts hides the wrapper.
 */
package co.valmera.app.data.model.chat;

import java.util.ArrayList;

/**
 * The user's chat contacts (first chat version).
 */
public class ChatContactApiModel {

    private Data data;

    public ArrayList<ChatContact> getContacts() {
        // Missing data gives a new empty list on each call, but data without contacts gives null.
        return data != null ? data.contacts : new ArrayList<>();
    }

    private static class Data {
        private ArrayList<ChatContact> contacts;
    }
}
