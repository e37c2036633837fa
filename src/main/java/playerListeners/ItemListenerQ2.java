/*
 * Callback interface whose only method, handle, receives a MediaEventO.
 */
package playerListeners;

import video.player.core.events.MediaEventO;

public interface ItemListenerQ2 {

    void handle(MediaEventO event);
}
