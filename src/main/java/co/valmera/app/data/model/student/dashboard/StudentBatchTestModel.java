/*
 * Gson maps the reply's "data" array straight onto the list, with no wrapper object between; the
 * list is null when the key is absent.
 */
package co.valmera.app.data.model.student.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tests of one of a student's batches, as GET students/dashboard/batches/{batchCode} returns
 * them.
 */
public class StudentBatchTestModel {

    @SerializedName("data")
    private ArrayList<StudentBatchTest> testsList;

    public ArrayList<StudentBatchTest> getTestsList() {
        return testsList;
    }
}
