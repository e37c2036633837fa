/*
 * Wraps the reply that carries one student's details: Gson puts the reply's "data" object into
 * studentDetails, which getStudentDetails returns, or null when the reply holds no "data".
 */
package co.valmera.app.data.model.tutorStudentdetails;

import com.google.gson.annotations.SerializedName;

/**
 * A student of a batch, as the batch's tutor sees them.
 */
public class StudentDetailsModel {

    @SerializedName("data")
    private StudentDetails studentDetails;

    public StudentDetails getStudentDetails() {
        return studentDetails;
    }
}
