package co.valmera.app.data.model.cms.test;

/**
 * Data model of the backend API; it holds the fields that the screens built so far read.
 */
public class TestInstructionsResponse {
}
