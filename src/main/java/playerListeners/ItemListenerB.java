/*
 * Callback interface whose only method, handle, receives an AdBreakEventV.
 */
package playerListeners;

import video.player.core.events.AdBreakEventV;

public interface ItemListenerB {

    void handle(AdBreakEventV event);
}
