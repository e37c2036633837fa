/*
 * Gson fills one test row from keys named as the fields. Marks are floats, so halves survive, e.g.
 * 17.5 of 25; a float division by a maxMarks of 0 gives infinity or NaN rather than an exception.
 */
package co.valmera.app.data.model.student.dashboard;

/**
 * A test of a batch with the student's marks; testDate is in the date_format_Z_gmt form (UTC).
 */
public class StudentBatchTest {

    private int testId;
    private String testName;
    private String testDate;
    private float marksObtained;
    private float maxMarks;

    public int getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestDate() {
        return testDate;
    }

    public float getMarksObtained() {
        return marksObtained;
    }

    public float getMaxMarks() {
        return maxMarks;
    }
}
