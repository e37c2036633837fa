/*
 * Callback interface whose only method, handle, receives a MediaEventA.
 */
package playerListeners;

import video.player.core.events.MediaEventA;

public interface ItemListenerG {

    void handle(MediaEventA event);
}
