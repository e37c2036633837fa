/*
 * Gson reads the reply's "data" object into Result. scoredMarks is a double, so partial marks
 * survive, while maxMarks is an int; for example, 7.5 of 10.
 */
package co.valmera.app.data.model.cms.submit;

import com.google.gson.annotations.SerializedName;

/**
 * The result of a submitted attempt: the marks scored of the test's maximum.
 */
public class SubmitTestResponse {

    @SerializedName("data")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private double scoredMarks;
        private int maxMarks;

        public double getScoredMarks() {
            return scoredMarks;
        }

        public int getMaxMarks() {
            return maxMarks;
        }
    }
}
