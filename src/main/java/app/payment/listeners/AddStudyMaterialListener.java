/*
 * onCancel receives the field's text as typed; onAdd receives it trimmed, as SourcePresenter sends
 * it.
 */
package app.payment.listeners;

/**
 * Hears the text entered in a SourcePresenter dialog: added, or the dialog cancelled.
 */
public interface AddStudyMaterialListener {

    void onCancel(String text);

    void onAdd(String text);
}
