/*
 * Reports a fixed version string and compares other strings against it.
 */
package app.survey;

public class AppVersion {

    public boolean isCurrentVersion(String version) {
        return getVersion().equals(version);
    }

    public String getVersion() {
        return "1.0.17";
    }
}
