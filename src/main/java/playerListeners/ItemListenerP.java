/*
 * Callback interface whose only method, handle, receives a MediaEventJ.
 */
package playerListeners;

import video.player.core.events.MediaEventJ;

public interface ItemListenerP {

    void handle(MediaEventJ event);
}
