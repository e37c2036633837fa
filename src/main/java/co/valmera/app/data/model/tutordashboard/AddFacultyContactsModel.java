/*
 * Holds the reply to adding tutors to a batch, which Gson fills by field name, so the JSON keys
 * are addFacultyError, duplicateFaculty and invalidContacts.
 */
package co.valmera.app.data.model.tutordashboard;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

/**
 * The reply to adding tutors (a batch's faculty, caretakers): the contacts that were not added;
 * no error when all were added.
 */
public class AddFacultyContactsModel {

    /**
     * Null when the reply has no addFacultyError key, which is the case where every contact was
     * added.
     */
    private AddFacultyError addFacultyError;

    public AddFacultyError getAddFacultyError() {
        return addFacultyError;
    }

    public static class AddFacultyError {

        /**
         * Each list is null, not empty, when its key is missing, so check it before iterating.
         */
        private ArrayList<StudentBaseModel> duplicateFaculty;
        private ArrayList<StudentBaseModel> invalidContacts;

        public ArrayList<StudentBaseModel> getDuplicateFaculty() {
            return duplicateFaculty;
        }

        public ArrayList<StudentBaseModel> getInvalidContacts() {
            return invalidContacts;
        }
    }
}
