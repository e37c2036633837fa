/*
 * Callback interface whose only method, handle, receives a MediaEventM.
 */
package playerListeners;

import video.player.core.events.MediaEventM;

public interface ItemListenerT {

    void handle(MediaEventM event);
}
