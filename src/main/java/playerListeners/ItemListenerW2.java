/*
 * Callback interface whose only method, handle, receives an AdEventO.
 */
package playerListeners;

import video.player.core.events.AdEventO;

public interface ItemListenerW2 {

    void handle(AdEventO event);
}
