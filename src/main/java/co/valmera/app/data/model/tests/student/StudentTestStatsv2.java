/*
 * Gson fills a student's test result from keys named as the fields; nothing is computed here.
 */
package co.valmera.app.data.model.tests.student;

import co.valmera.app.data.model.tests.TestSections;

import java.util.ArrayList;

/**
 * A student's result in a test: marks (null while not entered), rank among those who took it,
 * accuracy (per cent), time taken ("h:mm:ss"), marks of each section and, for a test of the tests
 * library, the page of its solutions.
 */
public class StudentTestStatsv2 {

    private String testName;
    private Double scoredMarks;
    private int maxMarks;
    /**
     * Stays -1 when the reply has no rank, since Gson runs the implicit constructor; a rank of 3
     * with totalStudents 40 reads as 3rd of 40.
     */
    private int rank = -1;
    private int totalStudents;
    private Double accuracy;
    /**
     * Text, not a number: "1:05:30" is 3600 + 300 + 30 = 3930 seconds once parsed.
     */
    private String timeTaken;
    private ArrayList<TestSections> sections = new ArrayList<>();
    /**
     * Null for a test not from the library, so it needs a check before solutions are offered.
     */
    private String solutionUrl;

    public String getTestName() {
        return testName;
    }

    public Double getScoredMarks() {
        return scoredMarks;
    }

    public int getMaxMarks() {
        return maxMarks;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalStudents() {
        return totalStudents;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public ArrayList<TestSections> getSections() {
        return sections;
    }

    public String getSolutionUrl() {
        return solutionUrl;
    }
}
