/*
 * Callback interface whose only method, handle, receives a MediaEventC.
 */
package playerListeners;

import video.player.core.events.MediaEventC;

public interface ItemListenerI {

    void handle(MediaEventC event);
}
