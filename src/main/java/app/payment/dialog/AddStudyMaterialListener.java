package app.payment.dialog;

/**
 * Hears the text dialog (AddStudyMaterialDialog) being cancelled or its text submitted.
 */
public interface AddStudyMaterialListener {
    void onCancel(String text);

    void onSubmit(String text);
}
