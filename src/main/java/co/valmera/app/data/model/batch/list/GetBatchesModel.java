/*
 * Gson target holding BatchList entries under data; getData returns null when the field is absent.
 */
package co.valmera.app.data.model.batch.list;

import java.util.ArrayList;

/**
 * The batches whose students a tutor may message, each with its current students.
 */
public class GetBatchesModel {

    private ArrayList<BatchList> data;

    public ArrayList<BatchList> getData() {
        return data;
    }
}
