package co.valmera.app.data.model.student;

/**
 * The link a student follows to appear for an online test.
 */
public class TestLinkModel {

    private TestLink data;

    public TestLink getTestLink() {
        return data;
    }

    public static class TestLink {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
