/*
 * Callback interface whose only method, handle, receives an AdBreakEventW.
 */
package playerListeners;

import video.player.core.events.AdBreakEventW;

public interface ItemListenerC {

    void handle(AdBreakEventW event);
}
