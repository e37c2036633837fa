/*
 * Callback that runs once a search has narrowed a list on screen.
 */
package app.common.core.ui.payment.action.listener;

/**
 * Told when a list has been narrowed by a search.
 */
public interface ActionDoneListener {
    void onListFiltered();
}
