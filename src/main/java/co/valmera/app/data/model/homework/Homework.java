/*
 * Holds one homework's fields, read-only, in a shape shared by the student and tutor views.
 */
package co.valmera.app.data.model.homework;

/**
 * A homework of a batch: what to do and the date to hand it in by (in ms); for a student, whether
 * they have handed it in, for a tutor how many students have.
 */
public class Homework {

    private int homeworkId;
    private String title;
    /**
     * Milliseconds, as a long. HomeworkItem overrides this getter so that month headers return
     * their own date.
     */
    private long submissionDate;
    private int isSubmitted;
    private int submittedCount;

    public int getHomeworkId() {
        return homeworkId;
    }

    public String getTitle() {
        return title;
    }

    public long getSubmissionDate() {
        return submissionDate;
    }

    public int getIsSubmitted() {
        return isSubmitted;
    }

    public int getSubmittedCount() {
        return submittedCount;
    }
}
