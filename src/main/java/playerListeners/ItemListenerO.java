/*
 * Callback interface whose only method, handle, receives a MediaEventI.
 */
package playerListeners;

import video.player.core.events.MediaEventI;

public interface ItemListenerO {

    void handle(MediaEventI event);
}
