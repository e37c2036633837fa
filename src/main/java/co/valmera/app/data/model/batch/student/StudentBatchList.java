/*
 * Adds the weekly timings to the base batch model for a student's batch list; timings is null when
 * the response omits it.
 */
package co.valmera.app.data.model.batch.student;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.overview.Timing;

import java.util.ArrayList;

/**
 * A batch that a student is in, with its weekly classes.
 */
public class StudentBatchList extends BatchBaseModel {

    private ArrayList<Timing> timings;

    public ArrayList<Timing> getTimings() {
        return timings;
    }
}
