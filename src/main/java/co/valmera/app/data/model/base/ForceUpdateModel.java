/*
 * Maps the version-check reply. forceUpdate holds whether an update is required, a message and a
 * url. forceUpdate is null when the reply lacks it, and required reads false when absent.
 */
package co.valmera.app.data.model.base;

/**
 * Whether this app version must be updated before it can be used.
 */
public class ForceUpdateModel {

    private ForceUpdate forceUpdate;

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public static class ForceUpdate {
        private boolean required;
        private String message;
        private String url;

        public boolean isRequired() {
            return required;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }
}
