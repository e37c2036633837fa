/*
 * Groups three filter lists under data: user kinds directly, batches inside BatchData and courses
 * inside CourseData. All three use UserType as their element type, which compares by id alone. A
 * batch and a course with the same id are therefore equal, so a single set holding both keeps only
 * one of them.
 */
package co.valmera.app.data.model.chatV2.filters;

import java.util.ArrayList;

/**
 * The filters over the chat's users: kinds of user, batches and courses.
 */
public class FiltersData {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<UserType> userTypes;
        private BatchData batchData;
        private CourseData courseData;

        public ArrayList<UserType> getUserTypes() {
            return userTypes;
        }

        public BatchData getBatchData() {
            return batchData;
        }

        public CourseData getCourseData() {
            return courseData;
        }
    }

    /**
     * Adds one level of nesting: the batch list sits one object below data.
     */
    public static class BatchData {

        private ArrayList<UserType> batchesList;

        public ArrayList<UserType> getBatchesList() {
            return batchesList;
        }
    }

    public static class CourseData {

        private ArrayList<UserType> coursesList;

        public ArrayList<UserType> getCoursesList() {
            return coursesList;
        }
    }
}
