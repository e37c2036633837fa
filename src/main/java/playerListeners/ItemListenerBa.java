/*
 * Callback interface whose only method, handle, receives a MediaEventAa.
 */
package playerListeners;

import video.player.core.events.MediaEventAa;

public interface ItemListenerBa {

    void handle(MediaEventAa event);
}
