package co.valmera.app.data.model.base;

/**
 * A batch as the screens that work on one batch hold it.
 */
public class BatchBaseModel {

    private String batchCode;

    public String getBatchCode() {
        return batchCode;
    }
}
