/*
 * Gson fills a student's details in a batch from keys named as the fields; nothing is computed in
 * code.
 */
package co.valmera.app.data.model.tutorStudentdetails;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;

/**
 * A student in a batch: who they are, whether they are active in it (isActive 1), their
 * attendance in it, their parents and the tutor's batches they are in.
 */
public class StudentDetails {

    private int studentId;
    /**
     * studentId and userId are separate ids from the reply; nothing here treats them as equal.
     */
    private int userId;
    private String name;
    private String mobile;
    private String imageUrl;
    private int isActive;
    /**
     * Two separate counts, with no total or percentage kept; e.g. 18 present and 2 absent make 20
     * classes marked.
     */
    private int presentCount;
    private int absentCount;
    /**
     * Both lists are null when their keys are absent, so a student with no parents listed may give
     * null rather than an empty list.
     */
    private ArrayList<UserBaseModel> parents;
    private ArrayList<BatchBaseModel> batches;

    public int getStudentId() {
        return studentId;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public int getAbsentCount() {
        return absentCount;
    }

    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public ArrayList<BatchBaseModel> getBatches() {
        return batches;
    }
}
