package app.video.core.setup;

/**
 * Stand-in for the hosted-video player SDK's ad and licence information of the page (the hosted-
 * video player's SDK, which no registry serves): where the ads are, and the account's edition.
 */
public class AdsLoadedInfo {

    public final String url;
    public final AccountType accountType;

    public AdsLoadedInfo(String url, AccountType accountType) {
        this.url = url;
        this.accountType = accountType;
    }

    public enum AccountType {
        FREE, PREMIUM, PLATINUM, ENTERPRISE
    }
}
