/*
 * Callback interface whose only method, handle, receives a MediaEventN.
 */
package playerListeners;

import video.player.core.events.MediaEventN;

public interface ItemListenerV {

    void handle(MediaEventN event);
}
