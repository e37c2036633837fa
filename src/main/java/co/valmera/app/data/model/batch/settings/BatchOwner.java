/*
 * Gson target with a co-owner's name and mobile; both are only read.
 */
package co.valmera.app.data.model.batch.settings;

/**
 * A tutor who owns a batch with its creator.
 */
public class BatchOwner {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
