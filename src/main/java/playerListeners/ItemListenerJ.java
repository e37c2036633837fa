/*
 * Callback interface whose only method, handle, receives a MediaEventD.
 */
package playerListeners;

import video.player.core.events.MediaEventD;

public interface ItemListenerJ {

    void handle(MediaEventD event);
}
