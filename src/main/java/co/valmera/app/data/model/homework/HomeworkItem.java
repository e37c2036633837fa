/*
 * Lets month headers and homeworks share one list type.
 */
package co.valmera.app.data.model.homework;

/**
 * A row of the homework list: a homework, or the header of a month (its date, isHeader true).
 */
public class HomeworkItem extends Homework {

    private long headerDate;
    private boolean isHeader;

    public HomeworkItem(long headerDate, boolean isHeader) {
        this.headerDate = headerDate;
        this.isHeader = isHeader;
    }

    @Override
    public long getSubmissionDate() {
        // For a header, returns headerDate, so a header made with 5000 reports 5000; for any other
        // row it returns the inherited submissionDate.
        return isHeader ? headerDate : super.getSubmissionDate();
    }

    public boolean isHeader() {
        return isHeader;
    }
}
