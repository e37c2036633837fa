/*
 * Callback interface whose only method, handle, receives an AdBreakEventZ.
 */
package playerListeners;

import video.player.core.events.AdBreakEventZ;

public interface ItemListenerF {

    void handle(AdBreakEventZ event);
}
