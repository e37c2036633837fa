/*
 * Gson target for one batch's overview. data unwraps into BatchDetails, whose fields are read by
 * getters and whose study-material link alone can be replaced after parsing. Timings parse as
 * Timing, students as the shared StudentBaseModel and the latest notice as NoticeHistory.
 */
package co.valmera.app.data.model.batch.overview;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.notices.history.NoticeHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch as its overview shows it: its details, weekly timings, students, latest notice, last
 * class's attendance and study-material link.
 */
public class BatchDetailsModel {

    @SerializedName("data")
    private BatchDetails batchDetails;

    public BatchDetails getBatchDetails() {
        return batchDetails;
    }

    /**
     * Static so Gson can create it with no outer instance; its fields keep the defaults (null or
     * 0) when the response omits them.
     */
    public static class BatchDetails {

        private String batchCode;
        private String name;
        private String courseName;
        private String subjectName;
        private ArrayList<Timing> timings;
        private ArrayList<StudentBaseModel> students;
        /**
         * A separate value; nothing here ties it to the size of students.
         */
        private int studentsCount;
        private NoticeHistory latestNotice;
        /**
         * Counts for the last class; 0 when absent, which cannot be told apart from a real zero.
         */
        private int presentCount;
        private int absentCount;
        private String batchStudyMaterialUrl;

        public String getBatchCode() {
            return batchCode;
        }

        public String getName() {
            return name;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public ArrayList<Timing> getTimings() {
            return timings;
        }

        public ArrayList<StudentBaseModel> getStudents() {
            return students;
        }

        public int getStudentsCount() {
            return studentsCount;
        }

        public NoticeHistory getLatestNotice() {
            return latestNotice;
        }

        public int getPresentCount() {
            return presentCount;
        }

        public int getAbsentCount() {
            return absentCount;
        }

        public String getBatchStudyMaterialUrl() {
            return batchStudyMaterialUrl;
        }

        public void setBatchStudyMaterialUrl(String batchStudyMaterialUrl) {
            this.batchStudyMaterialUrl = batchStudyMaterialUrl;
        }
    }
}
