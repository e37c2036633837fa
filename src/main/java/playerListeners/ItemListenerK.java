/*
 * Callback interface whose only method, handle, receives a MediaEventE.
 */
package playerListeners;

import video.player.core.events.MediaEventE;

public interface ItemListenerK {

    void handle(MediaEventE event);
}
