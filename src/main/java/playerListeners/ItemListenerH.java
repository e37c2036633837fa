/*
 * Callback interface whose only method, handle, receives a MediaEventB.
 */
package playerListeners;

import video.player.core.events.MediaEventB;

public interface ItemListenerH {

    void handle(MediaEventB event);
}
