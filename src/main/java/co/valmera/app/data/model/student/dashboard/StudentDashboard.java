/*
 * Gson fills the figures and the batch list from keys named as the fields; nothing is computed
 * here.
 */
package co.valmera.app.data.model.student.dashboard;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

/**
 * A student's figures over all their batches (tests taken, average score in percent), and the
 * classroom batches whose tests the dashboard can show.
 */
public class StudentDashboard {

    private int testsTaken;
    /**
     * A student with no tests and one scoring nothing both read 0 here; testsTaken tells them
     * apart.
     */
    private int averageScore;
    private ArrayList<BatchBaseModel> batches;

    public int getTestsTaken() {
        return testsTaken;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public ArrayList<BatchBaseModel> getBatches() {
        return batches;
    }
}
