/*
 * Gson target whose data holds the tutor's BatchList entries; null when data is absent.
 */
package co.valmera.app.data.model.batch.list;

import java.util.ArrayList;

/**
 * A tutor's batches with their details and students.
 */
public class BatchListModel {

    private ArrayList<BatchList> data;

    public ArrayList<BatchList> getData() {
        return data;
    }
}
