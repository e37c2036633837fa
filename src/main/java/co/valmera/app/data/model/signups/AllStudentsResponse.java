/*
 * Follows the reply's two levels of nesting: "data" holds an object whose "students" array becomes
 * the list.
 */
package co.valmera.app.data.model.signups;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the institute's students.
 */
public class AllStudentsResponse {

    @SerializedName("data")
    private AllStudentsModel allStudentsModel;

    public AllStudentsModel getAllStudentsModel() {
        return allStudentsModel;
    }

    /**
     * Either level can be null when its key is absent, so getAllStudentsModel() needs a check
     * before getStudentsList() is called on it.
     */
    public static class AllStudentsModel {
        @SerializedName("students")
        private ArrayList<StudentBaseModel> studentsList;

        public ArrayList<StudentBaseModel> getStudentsList() {
            return studentsList;
        }
    }
}
