/*
 * Callback interface whose only method, handle, receives an AdEventQ.
 */
package playerListeners;

import video.player.core.events.AdEventQ;

public interface ItemListenerO2 {

    void handle(AdEventQ event);
}
