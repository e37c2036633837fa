/*
 * Gson fills OrgSettings from the reply's data key; with no data the getter returns null, and
 * either string is null when its own key is absent.
 */
package co.valmera.app.data.model.splash;

/**
 * The organisation's settings the splash loads before anyone logs in.
 */
public class OrgSettingsResponse {

    private OrgSettings data;

    public OrgSettings getData() {
        return data;
    }

    public static class OrgSettings {
        private String orgName;
        private String tagline;

        public String getOrgName() {
            return orgName;
        }

        public String getTagline() {
            return tagline;
        }
    }
}
