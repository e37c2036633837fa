/*
 * Callback interface whose only method, handle, receives a MediaEventT.
 */
package playerListeners;

import video.player.core.events.MediaEventT;

public interface ItemListenerX {

    void handle(MediaEventT event);
}
