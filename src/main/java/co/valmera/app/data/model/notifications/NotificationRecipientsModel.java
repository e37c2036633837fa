/*
 * Wraps three lists of RecipientModel choices inside a data object: user types, batches and
 * courses. Each getter hands out the stored list itself, so selecting entries in it changes this
 * model. A list that was never filled comes back null.
 */
package co.valmera.app.data.model.notifications;

import java.util.ArrayList;

/**
 * Whom a tutor can send a notification to: the kinds of users, their batches and their courses.
 */
public class NotificationRecipientsModel {

    private NotificationRecipients data;

    public NotificationRecipients getData() {
        return data;
    }

    public static class NotificationRecipients {

        private ArrayList<RecipientModel> userTypes;
        private ArrayList<RecipientModel> batches;
        private ArrayList<RecipientModel> courses;

        public ArrayList<RecipientModel> getUserTypes() {
            return userTypes;
        }

        public ArrayList<RecipientModel> getBatches() {
            return batches;
        }

        public ArrayList<RecipientModel> getCourses() {
            return courses;
        }
    }
}
