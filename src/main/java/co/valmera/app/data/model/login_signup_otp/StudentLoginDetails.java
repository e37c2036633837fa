/*
 * Adds a student's id and parents to the shared session fields of UserLoginDetails.
 * parseUserDetailsV2 picks this class when the user's type is the student role, so these fields
 * are read from the same data object.
 */
package co.valmera.app.data.model.login_signup_otp;

import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;

/**
 * A student's details: their student id and their parents.
 */
public class StudentLoginDetails extends UserLoginDetails {

    private int studentId;
    private ArrayList<UserBaseModel> parents;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public void setParents(ArrayList<UserBaseModel> parents) {
        this.parents = parents;
    }
}
