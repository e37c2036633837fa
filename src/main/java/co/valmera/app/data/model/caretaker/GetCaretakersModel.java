/*
 * Gson target that unwraps data into a list of Caretaker entries, each with a name and mobile; the
 * list is null when absent.
 */
package co.valmera.app.data.model.caretaker;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The people who look after a tutor's fees (or enquiries) for them.
 */
public class GetCaretakersModel {

    @SerializedName("data")
    private ArrayList<Caretaker> caretakers;

    public ArrayList<Caretaker> getCaretakers() {
        return caretakers;
    }

    /**
     * Static so Gson can build it; its fields are only read.
     */
    public static class Caretaker {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
