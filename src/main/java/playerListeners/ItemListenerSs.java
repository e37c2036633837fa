/*
 * Callback interface whose only method, handle, receives a MediaEventQ.
 */
package playerListeners;

import video.player.core.events.MediaEventQ;

public interface ItemListenerSs {

    void handle(MediaEventQ event);
}
