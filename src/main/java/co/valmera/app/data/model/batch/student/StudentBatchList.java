package co.valmera.app.data.model.batch.student;

import co.valmera.app.data.model.base.BatchBaseModel;

/**
 * A batch that a student is in.
 */
public class StudentBatchList extends BatchBaseModel {
}
