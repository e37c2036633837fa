/*
 * Unwraps data to the homeworks list. Its rows are typed HomeworkItem, the same type the list uses
 * for month headers, so both can share one list.
 */
package co.valmera.app.data.model.homework;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of a batch's homework, as GET v2/homeworks/{batchCode} returns it.
 */
public class HomeworkModel {

    @SerializedName("data")
    private HomeWorksModel homeWorksModel;

    public HomeWorksModel getHomeWorksModel() {
        return homeWorksModel;
    }

    public static class HomeWorksModel {

        private ArrayList<HomeworkItem> homeworks;

        public ArrayList<HomeworkItem> getHomeworks() {
            return homeworks;
        }
    }
}
