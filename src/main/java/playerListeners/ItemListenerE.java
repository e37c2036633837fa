/*
 * Callback interface whose only method, handle, receives an AdBreakEventY.
 */
package playerListeners;

import video.player.core.events.AdBreakEventY;

public interface ItemListenerE {

    void handle(AdBreakEventY event);
}
