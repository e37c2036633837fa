/*
 * Gson maps "data" to TestLink, whose url holds the page's address; both are null when their keys
 * are absent.
 */
package co.valmera.app.data.model.student;

import com.google.gson.annotations.SerializedName;

/**
 * The page a student takes an online test of a batch on.
 */
public class TestLinkModel {

    @SerializedName("data")
    private TestLink testLink;

    public TestLink getTestLink() {
        return testLink;
    }

    public static class TestLink {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
