/*
 * Callback interface whose only method, handle, receives a MediaEventG.
 */
package playerListeners;

import video.player.core.events.MediaEventG;

public interface ItemListenerM {

    void handle(MediaEventG event);
}
