/*
 * Wraps one page of users under data. users holds the page and totalCount the overall number, so a
 * caller can compare how many it has loaded with totalCount to tell whether more pages exist.
 */
package co.valmera.app.data.model.chatV2;

import java.util.ArrayList;

/**
 * A page of the users the user may write to, and how many there are in all.
 */
public class ChatUsersResponseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<ChatUser> users;
        private int totalCount;

        public ArrayList<ChatUser> getUsers() {
            return users;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
