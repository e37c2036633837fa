/*
 * Gson maps "data" into Topics, keeping the tutor's earlier tests and the rest of the library in
 * separate lists.
 */
package co.valmera.app.data.model.tests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tests of a chapter: those the tutor set before and the others of the library.
 */
public class TopicsModel {

    @SerializedName("data")
    private Topics topics;

    public Topics getTopics() {
        return topics;
    }

    public static class Topics {
        /**
         * Both lists start empty and stay so when the reply omits a key, since Gson runs the
         * implicit no-argument constructor; an explicit null still overrides.
         */
        private ArrayList<Topic> tutorTopics = new ArrayList<>();
        private ArrayList<Topic> otherTopics = new ArrayList<>();

        public ArrayList<Topic> getTutorTopics() {
            return tutorTopics;
        }

        public ArrayList<Topic> getOtherTopics() {
            return otherTopics;
        }
    }
}
