/*
 * Gson fills testData from the "data" key. questions starts as an empty list, so getQuestions is
 * not null when the reply has no questions key.
 */
package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A started attempt of a test: its id and the test's questions.
 */
public class TestGetResponse {

    @SerializedName("data")
    private TestData testData;

    public TestData getTestData() {
        return testData;
    }

    public static class TestData {
        private String studentTestId;
        private ArrayList<Question> questions = new ArrayList<>();

        public String getStudentTestId() {
            return studentTestId;
        }

        public ArrayList<Question> getQuestions() {
            return questions;
        }
    }
}
