/*
 * Wraps one page of a store tab's course list: "data" becomes CourseList, holding that page's
 * courses and the totalCount of all matches.
 */
package co.valmera.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A page of a tab's courses.
 */
public class CourseListModel {

    @SerializedName("data")
    private CourseList courseList;

    public CourseList getCourseList() {
        return courseList;
    }

    /**
     * The courses of the page and how many match in all.
     */
    public static class CourseList {

        private ArrayList<CourseBaseModel> courses;
        /**
         * Counts every matching course, not just this page: with 20 loaded and totalCount 45, 25
         * remain on later pages.
         */
        private int totalCount;

        public ArrayList<CourseBaseModel> getCourses() {
            return courses;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
