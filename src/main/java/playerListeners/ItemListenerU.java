/*
 * Callback interface whose only method, handle, receives a MediaEventL.
 */
package playerListeners;

import video.player.core.events.MediaEventL;

public interface ItemListenerU {

    void handle(MediaEventL event);
}
