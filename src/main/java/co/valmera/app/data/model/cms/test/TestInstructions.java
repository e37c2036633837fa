/*
 * Holds a test's name, question count, duration, total marks and instruction text, all read-only.
 * With no setters, each field keeps its zero or null default when nothing fills it.
 */
package co.valmera.app.data.model.cms.test;

/**
 * What a student reads before taking a test: its name, questions, minutes, marks and rules.
 */
public class TestInstructions {

    private String testName;
    private int questionsCount;
    private int duration;
    private int totalMarks;
    private String instructions;

    public String getTestName() {
        return testName;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public String getInstructions() {
        return instructions;
    }
}
