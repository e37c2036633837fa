/*
 * Callback interface whose only method, handle, receives an AdEventR.
 */
package playerListeners;

import video.player.core.events.AdEventR;

public interface ItemListenerP2 {

    void handle(AdEventR event);
}
