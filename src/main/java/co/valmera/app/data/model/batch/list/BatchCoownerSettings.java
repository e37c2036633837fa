package co.valmera.app.data.model.batch.list;

import java.io.Serializable;

/**
 * What a co-owner of a batch may do in it; the batch list hands it on to the batch's screens.
 */
public class BatchCoownerSettings implements Serializable {
}
