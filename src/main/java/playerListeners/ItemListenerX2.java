/*
 * Callback interface whose only method, handle, receives an AdEventP.
 */
package playerListeners;

import video.player.core.events.AdEventP;

public interface ItemListenerX2 {

    void handle(AdEventP event);
}
