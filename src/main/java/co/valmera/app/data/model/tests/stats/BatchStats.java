/*
 * Gson fills the test's results from keys named as the fields; no code here computes the highest,
 * lowest or average, so they are used as sent.
 */
package co.valmera.app.data.model.tests.stats;

import co.valmera.app.data.model.tests.TestSections;

import java.util.ArrayList;

/**
 * The results of a test of a batch: its maximum marks (-1 while not set), its sections, and the
 * marks of each student of the batch, with the highest, lowest and average of those entered.
 */
public class BatchStats {

    /**
     * Starts at -1 and stays so when the reply omits it, since Gson runs the implicit no-argument
     * constructor.
     */
    private int maxMarks = -1;
    private ArrayList<TestSections> sections = new ArrayList<>();
    private ArrayList<StudentMarks> studentMarks = new ArrayList<>();
    /**
     * Boxed Doubles, so each is null when no marks were entered rather than a misleading 0.0.
     */
    private Double highestMarks;
    private Double lowestMarks;
    private Double averageMarks;

    public int getMaxMarks() {
        return maxMarks;
    }

    public ArrayList<TestSections> getSections() {
        return sections;
    }

    public ArrayList<StudentMarks> getStudentMarks() {
        return studentMarks;
    }

    public Double getHighestMarks() {
        return highestMarks;
    }

    public Double getLowestMarks() {
        return lowestMarks;
    }

    public Double getAverageMarks() {
        return averageMarks;
    }
}
