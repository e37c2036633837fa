/*
 * One student's mark in a batch's attendance for a date. The copy constructor gives an independent
 * duplicate whose isPresent can be changed with setIsPresent without touching the source, because
 * every field is a primitive or an immutable string.
 */
package co.valmera.app.data.model.attendance;

/**
 * A student of a batch on one date: present (isPresent 1) or absent (0).
 */
public class AttendanceItem {

    private int studentId;
    private String name;
    private int isPresent;

    public AttendanceItem(AttendanceItem item) {
        studentId = item.studentId;
        name = item.name;
        isPresent = item.isPresent;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }
}
