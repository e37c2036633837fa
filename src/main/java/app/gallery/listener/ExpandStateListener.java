/*
 * Receives the new expanded state as a boolean.
 */
package app.gallery.listener;

public interface ExpandStateListener {
    void onExpandChanged(boolean isExpanded);
}
