package co.valmera.app.data.model.tests;

/**
 * Data model of the backend API; it holds the fields that the screens built so far read.
 */
public class BatchTestModel {
}
