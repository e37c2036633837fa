/*
 * The reply's "data" object maps to the result, and getStudentTestStats returns null when that key
 * is absent.
 */
package co.valmera.app.data.model.tests.student;

import com.google.gson.annotations.SerializedName;

/**
 * The reply holding a student's result in a test (none while the test has no marks for them).
 */
public class StudentTestStatsModelv2 {

    @SerializedName("data")
    private StudentTestStatsv2 studentTestStats;

    public StudentTestStatsv2 getStudentTestStats() {
        return studentTestStats;
    }
}
