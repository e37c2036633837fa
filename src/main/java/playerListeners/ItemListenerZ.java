/*
 * Callback interface whose only method, handle, receives a MediaEventY.
 */
package playerListeners;

import video.player.core.events.MediaEventY;

public interface ItemListenerZ {

    void handle(MediaEventY event);
}
