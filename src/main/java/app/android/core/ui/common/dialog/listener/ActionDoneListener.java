/*
 * A callback with a single method, so Java code can also supply it as a lambda.
 */
package app.android.core.ui.common.dialog.listener;

/**
 * Told when the user is done choosing and the choice is to be handed on.
 */
public interface ActionDoneListener {
    void submitSelection();
}
