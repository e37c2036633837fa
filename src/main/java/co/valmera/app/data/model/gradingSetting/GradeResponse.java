/*
 * Holds the grading map in a field named grades, not data.
 */
package co.valmera.app.data.model.gradingSetting;

/**
 * A tutor's grading of test results.
 */
public class GradeResponse {

    private GradingSetting grades;

    public GradingSetting getGrades() {
        return grades;
    }
}
