/*
 * Unwraps the course detail reply in two steps: "data" becomes CourseData and its "course" object
 * becomes the CourseDetailModel, so the course is getCourseData().getCourseDetailModel(), null
 * wherever a level is missing.
 */
package co.valmera.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;

/**
 * A course with its batches.
 */
public class GetCourseDetailModel {

    @SerializedName("data")
    private CourseData courseData;

    public CourseData getCourseData() {
        return courseData;
    }

    /**
     * The course.
     */
    public static class CourseData {

        @SerializedName("course")
        private CourseDetailModel courseDetailModel;

        public CourseDetailModel getCourseDetailModel() {
            return courseDetailModel;
        }
    }
}
