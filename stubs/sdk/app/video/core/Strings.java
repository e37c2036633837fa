package app.video.core;

import co.nedstark.icsa.R;

/**
 * Stand-in for the hosted-video player SDK's string resources (the hosted-video player's SDK, which
 * no registry serves): the notices the presenter logs, in the app's strings_player.xml.
 */
public final class Strings {
    public static final int eos_console_message = R.string.eos_console_message;
    public static final int amazon_sdk_notice = R.string.amazon_sdk_notice;
}
