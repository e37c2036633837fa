/*
 * Gson maps the reply's "data" object to batchStats, which is null when the key is absent.
 */
package co.valmera.app.data.model.tests.stats;

import com.google.gson.annotations.SerializedName;

/**
 * The reply holding the results of a test of a batch.
 */
public class BatchStatsModel {

    @SerializedName("data")
    private BatchStats batchStats;

    public BatchStats getBatchStats() {
        return batchStats;
    }
}
