/*
 * Unwraps data, then homework, to reach the HomeworkDetail; the SerializedName keys let the Java
 * field names differ from the JSON keys.
 */
package co.valmera.app.data.model.homework;

import com.google.gson.annotations.SerializedName;

/**
 * One homework, as GET v2/homeworks/{batchCode}/{homeworkId} returns it.
 */
public class HomeworkDetailModel {

    @SerializedName("data")
    private HomeworkDetailData homeworkDetailData;

    public HomeworkDetailData getHomeworkDetailData() {
        return homeworkDetailData;
    }

    public static class HomeworkDetailData {

        @SerializedName("homework")
        private HomeworkDetail homeworkDetail;

        public HomeworkDetail getHomeworkDetail() {
            return homeworkDetail;
        }
    }
}
