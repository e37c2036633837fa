/*
 * Gson target that unwraps data into StudentBatchListData, keeping classroom and online batches in
 * separate lists of StudentBatchList; any of them is null when missing.
 */
package co.valmera.app.data.model.batch.student;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A student's batches: the classroom batches and the online ones.
 */
public class StudentBatchListModel {

    @SerializedName("data")
    private StudentBatchListData studentBatchList;

    public StudentBatchListData getStudentBatchList() {
        return studentBatchList;
    }

    /**
     * Static so Gson can build it without an outer instance.
     */
    public static class StudentBatchListData {
        private ArrayList<StudentBatchList> batchesList;
        private ArrayList<StudentBatchList> onlineBatchList;

        public ArrayList<StudentBatchList> getBatchesList() {
            return batchesList;
        }

        public ArrayList<StudentBatchList> getOnlineBatchList() {
            return onlineBatchList;
        }
    }
}
