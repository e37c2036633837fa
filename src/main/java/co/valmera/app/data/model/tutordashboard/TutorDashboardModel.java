/*
 * Wraps the tutor dashboard reply: Gson maps its "data" object onto TutorDashboard, whose four
 * counts are read from keys of the same names (batchesCount, studentsCount, requestsCount,
 * classesToday).
 */
package co.valmera.app.data.model.tutordashboard;

import com.google.gson.annotations.SerializedName;

/**
 * A tutor's figures: their batches, their students, the students asking to join, and the classes
 * of the day.
 */
public class TutorDashboardModel {

    @SerializedName("data")
    private TutorDashboard dashboard;

    public TutorDashboard getDashboard() {
        return dashboard;
    }

    /**
     * The counts are primitive ints, so a key the reply leaves out reads as 0, the same as a real
     * zero; getDashboard itself returns null when "data" is missing.
     */
    public static class TutorDashboard {
        private int batchesCount;
        private int studentsCount;
        private int requestsCount;
        private int classesToday;

        public int getBatchesCount() {
            return batchesCount;
        }

        public int getStudentsCount() {
            return studentsCount;
        }

        public int getRequestsCount() {
            return requestsCount;
        }

        public int getClassesToday() {
            return classesToday;
        }
    }
}
