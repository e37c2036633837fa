/*
 * Callback interface whose only method, handle, receives a MediaEventS.
 */
package playerListeners;

import video.player.core.events.MediaEventS;

public interface ItemListenerW {

    void handle(MediaEventS event);
}
