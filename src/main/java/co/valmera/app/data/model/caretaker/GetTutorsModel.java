/*
 * Gson target whose data holds AppConstants.TutorOption entries, kept in the order the response
 * gives them.
 */
package co.valmera.app.data.model.caretaker;

import app.deeplink2.AppConstants;

import java.util.ArrayList;

/**
 * The tutors whose records a caretaker looks after, the caretaker first.
 */
public class GetTutorsModel {

    private ArrayList<AppConstants.TutorOption> data;

    public ArrayList<AppConstants.TutorOption> getData() {
        return data;
    }
}
