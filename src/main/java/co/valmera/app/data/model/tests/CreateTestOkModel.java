/*
 * Gson maps "data" to CreateTest, whose batchTestId stays 0 when the key is absent, so 0 cannot be
 * told apart from a missing id.
 */
package co.valmera.app.data.model.tests;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a new test of a batch: the id the batch's test is known by.
 */
public class CreateTestOkModel {

    @SerializedName("data")
    private CreateTest createTest;

    public CreateTest getCreateTest() {
        return createTest;
    }

    public static class CreateTest {
        private int batchTestId;

        public int getBatchTestId() {
            return batchTestId;
        }
    }
}
