/*
 * The reply's "data" object is mapped to the dashboard, so getStudentDashboard returns null when
 * that key is absent.
 */
package co.valmera.app.data.model.student.dashboard;

import com.google.gson.annotations.SerializedName;

/**
 * A student's dashboard, as GET students/dashboard returns it.
 */
public class StudentDashboardModel {

    @SerializedName("data")
    private StudentDashboard studentDashboard;

    public StudentDashboard getStudentDashboard() {
        return studentDashboard;
    }
}
