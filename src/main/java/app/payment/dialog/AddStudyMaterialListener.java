package app.payment.dialog;

/**
 * What a SourcePresenter tells its screen: the text the user submitted, or that they cancelled
 * (with the text entered so far).
 */
public interface AddStudyMaterialListener {

    void onSubmit(String text);

    void onCancel(String text);
}
