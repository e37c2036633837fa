/*
 * Callback interface whose only method, handle, receives an AdEventT.
 */
package playerListeners;

import video.player.core.events.AdEventT;

public interface ItemListenerZ2 {

    void handle(AdEventT event);
}
