/*
 * Callback interface whose only method, handle, receives an AdEventS.
 */
package playerListeners;

import video.player.core.events.AdEventS;

public interface ItemListenerY2 {

    void handle(AdEventS event);
}
