/*
 * Callback a screen's owner implements to learn that one of its actions finished.
 */
package app.client.core.ui.common.dialogs.listeners;

/**
 * Told when an action of a screen is done (a batch's students are shown, for example).
 */
public interface ActionDoneListener {

    void onActionDone();
}
