/*
 * Callback interface whose only method, handle, receives a MediaEventW.
 */
package playerListeners;

import video.player.core.events.MediaEventW;

public interface ItemListenerU2 {

    void handle(MediaEventW event);
}
