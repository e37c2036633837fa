/*
 * Eager singleton: INSTANCE is built when the class loads, so every caller of getInstance shares
 * the one DownloadManager created with it.
 */
package app.shared.core.utils;

import lib.download.manager.DownloadManager;

/**
 * What the app's background work shares in the process: the download queue.
 */
public final class AppController {

    private static final AppController INSTANCE = new AppController();

    private final DownloadManager downloadManager = new DownloadManager();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private AppController() {
    }

    public static AppController getInstance() {
        return INSTANCE;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
