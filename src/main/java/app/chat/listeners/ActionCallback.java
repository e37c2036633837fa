/*
 * Adapts a download library listener to a DownloadCallback. On completion it reports the saved
 * file's full path, and on failure it passes the server's error message to the callback.
 */
package app.chat.listeners;

import app.mobile.core.ui.common.payment.download.DownloadCallback;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public class ActionCallback implements OnDownloadListener {
    public final String prefix;
    public final String suffix;
    public final ChatWindowPresenter presenter;
    public final DownloadCallback messageFile;

    public ActionCallback(ChatWindowPresenter chatWindowPresenter, DownloadCallback callback, String folderLocation, String fileName) {
        this.presenter = chatWindowPresenter;
        messageFile = callback;
        prefix = folderLocation;
        suffix = fileName;
    }

    @Override
    public void onDownloadComplete() {
        // The path is the folder and file name joined with nothing between them, so the folder
        // must end with a separator; for example "/files/" plus "a.pdf" gives "/files/a.pdf".
        messageFile.onDownloaded(prefix + suffix);
    }

    @Override
    public void onError(Error error) {
        messageFile.onFailed(error.getServerErrorMessage());
    }
}
