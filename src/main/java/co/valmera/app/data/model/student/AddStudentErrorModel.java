/*
 * Gson looks for a key named addStudentError, as the field has no annotation; the getter returns
 * null when that key is absent, so a null check tells full success apart.
 */
package co.valmera.app.data.model.student;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

/**
 * The reply to adding students to a batch: the contacts that were not added (already students of
 * it, or numbers that are not mobile numbers); no error when all were added.
 */
public class AddStudentErrorModel {

    private AddStudentError addStudentError;

    public AddStudentError getAddStudentError() {
        return addStudentError;
    }

    /**
     * Either list can be null or empty on its own, so each needs its own check; a refused contact
     * appears in the list matching the reason.
     */
    public static class AddStudentError {

        private ArrayList<StudentBaseModel> duplicateStudents;
        private ArrayList<StudentBaseModel> invalidContacts;

        public ArrayList<StudentBaseModel> getDuplicateStudents() {
            return duplicateStudents;
        }

        public ArrayList<StudentBaseModel> getInvalidContacts() {
            return invalidContacts;
        }
    }
}
