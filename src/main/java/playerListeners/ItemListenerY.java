/*
 * Callback interface whose only method, handle, receives a MediaEventU.
 */
package playerListeners;

import video.player.core.events.MediaEventU;

public interface ItemListenerY {

    void handle(MediaEventU event);
}
