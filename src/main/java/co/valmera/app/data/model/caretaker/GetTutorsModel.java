package co.valmera.app.data.model.caretaker;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tutors whose fees the user looks after: themself first, if they are a tutor, then those who
 * made them their caretaker.
 */
public class GetTutorsModel {

    @SerializedName("data")
    private ArrayList<Tutor> tutors;

    public ArrayList<Tutor> getTutors() {
        return tutors;
    }

    public static class Tutor {
        private int tutorId;
        private String name;

        public int getTutorId() {
            return tutorId;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
