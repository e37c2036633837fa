/*
 * Callback interface whose only method, handle, receives an AdBreakEventX.
 */
package playerListeners;

import video.player.core.events.AdBreakEventX;

public interface ItemListenerD {

    void handle(AdBreakEventX event);
}
