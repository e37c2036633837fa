/*
 * Gson maps "data" into BatchTests, which splits the batch's tests into two lists.
 */
package co.valmera.app.data.model.tests;

import co.valmera.app.data.model.base.TestBaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch's tests: those still open (an online test before its end) and the others.
 */
public class BatchTestModel {

    @SerializedName("data")
    private BatchTests batchTests;

    public BatchTests getBatchTests() {
        return batchTests;
    }

    public static class BatchTests {
        /**
         * Both lists start empty, and Gson keeps that start when a key is absent because the
         * nested class has a no-argument constructor; an explicit null in the reply still replaces
         * it.
         */
        private ArrayList<TestBaseModel> ongoingTests = new ArrayList<>();
        private ArrayList<TestBaseModel> pastTests = new ArrayList<>();

        public ArrayList<TestBaseModel> getOngoingTests() {
            return ongoingTests;
        }

        public ArrayList<TestBaseModel> getPastTests() {
            return pastTests;
        }
    }
}
