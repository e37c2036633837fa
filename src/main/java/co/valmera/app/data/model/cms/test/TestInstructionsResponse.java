/*
 * "data" maps through the annotation to TestInstructionsData, which in turn holds
 * testInstructions. Callers reach the values with getTestInstructionsData().getTestInstructions(),
 * and either level may be null.
 */
package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.SerializedName;

/**
 * The reply holding the instructions of a test of the tests library.
 */
public class TestInstructionsResponse {

    @SerializedName("data")
    private TestInstructionsData testInstructionsData;

    public TestInstructionsData getTestInstructionsData() {
        return testInstructionsData;
    }

    public static class TestInstructionsData {
        private TestInstructions testInstructions;

        public TestInstructions getTestInstructions() {
            return testInstructions;
        }
    }
}
