/*
 * Gson target for the tutor batch list; getData gives the BatchBaseModel entries, or null when
 * data is absent.
 */
package co.valmera.app.data.model.batch.list;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

/**
 * A tutor's batches (GET tutors/batches).
 */
public class BatchBaseListModel {

    private ArrayList<BatchBaseModel> data;

    public ArrayList<BatchBaseModel> getData() {
        return data;
    }
}
