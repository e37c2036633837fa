package co.valmera.app.data.model.payments.structure;

/**
 * Data model of the backend API; it holds the fields that the screens built so far read.
 */
public class FeeStructurePostModel {
}
