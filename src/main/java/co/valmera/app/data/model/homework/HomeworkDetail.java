/*
 * Extends Homework with the detail screen's description and the student's answer, and inherits the
 * id, title and date.
 */
package co.valmera.app.data.model.homework;

/**
 * A homework as its screen shows it: its description, and a student's answer (null until handed
 * in).
 */
public class HomeworkDetail extends Homework {

    private String description;
    private String answer;

    public String getDescription() {
        return description;
    }

    public String getAnswer() {
        return answer;
    }
}
