/*
 * Callback interface whose only method, handle, receives an AdBreakEventU.
 */
package playerListeners;

import video.player.core.events.AdBreakEventU;

public interface ItemListenerA {

    void handle(AdBreakEventU event);
}
