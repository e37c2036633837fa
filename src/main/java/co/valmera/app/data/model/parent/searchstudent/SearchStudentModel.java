/*
 * Maps the response's data array straight onto a list of StudentBaseModel, with no wrapper object
 * in between. getStudentsList() returns null if data was absent.
 */
package co.valmera.app.data.model.parent.searchstudent;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Students that a search found: a page of a tutor's students, or those a parent looks for.
 */
public class SearchStudentModel {

    @SerializedName("data")
    private ArrayList<StudentBaseModel> studentsList;

    public ArrayList<StudentBaseModel> getStudentsList() {
        return studentsList;
    }
}
