/*
 * Callback interface whose only method, handle, receives a MediaEventF.
 */
package playerListeners;

import video.player.core.events.MediaEventF;

public interface ItemListenerL {

    void handle(MediaEventF event);
}
