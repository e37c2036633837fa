/*
 * Runnable that hides the system bars again through the controller's static refresh hook.
 */
package fullscreen;

public final class RefreshRunnable implements Runnable {

    public final FullscreenController controller;

    public RefreshRunnable(FullscreenController controller) {this.controller = controller;}

    @Override
    public final void run() {
        FullscreenController.refresh(controller);
    }
}
