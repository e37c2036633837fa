/*
 * Callback interface whose only method, handle, receives a MediaEventZ.
 */
package playerListeners;

import video.player.core.events.MediaEventZ;

public interface ItemListenerAa {

    void handle(MediaEventZ event);
}
