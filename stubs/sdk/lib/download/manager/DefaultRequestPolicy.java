package lib.download.manager;

/**
 * Stand-in for the download-queue library's retry policy (not served by any registry): how many
 * times a failed request is tried again.
 */
public class DefaultRequestPolicy {

    public int getRetries() {
        return 1;
    }
}
