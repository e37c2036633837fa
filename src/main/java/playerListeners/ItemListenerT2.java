/*
 * Callback interface whose only method, handle, receives a MediaEventV.
 */
package playerListeners;

import video.player.core.events.MediaEventV;

public interface ItemListenerT2 {

    void handle(MediaEventV event);
}
