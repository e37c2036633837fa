/*
 * Callback interface whose only method, handle, receives a MediaEventP.
 */
package playerListeners;

import video.player.core.events.MediaEventP;

public interface ItemListenerR {

    void handle(MediaEventP event);
}
