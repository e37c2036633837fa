/*
 * Gson target that unwraps data into TotalBatches, which keeps the two batch lists apart; either
 * list, or totalBatches itself, is null when the response lacks it.
 */
package co.valmera.app.data.model.batch.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A tutor's batches: the classroom batches and the online ones.
 */
public class TotalBatchesModel {

    @SerializedName("data")
    private TotalBatches totalBatches;

    public TotalBatches getTotalBatches() {
        return totalBatches;
    }

    /**
     * Static so Gson can build it without an outer instance.
     */
    public static class TotalBatches {
        private ArrayList<BatchList> batchesList;
        private ArrayList<BatchList> onlineBatchList;

        public ArrayList<BatchList> getBatchesList() {
            return batchesList;
        }

        public ArrayList<BatchList> getOnlineBatchList() {
            return onlineBatchList;
        }
    }
}
