/*
 * Gson maps "data" to StudentList and its "students" array to the list of students.
 */
package co.valmera.app.data.model.studentlist;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The students of a batch.
 */
public class StudentListModel {

    @SerializedName("data")
    private StudentList studentsList;

    public StudentList getStudentsList() {
        return studentsList;
    }

    /**
     * The wrapper and its list can each be null when a key is absent, so both need checks before
     * use.
     */
    public static class StudentList {
        private ArrayList<StudentBaseModel> students;

        public ArrayList<StudentBaseModel> getStudents() {
            return students;
        }
    }
}
