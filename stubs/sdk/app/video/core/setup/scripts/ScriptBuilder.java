package app.video.core.setup.scripts;

import app.video.core.config.CaptionStyleProvider;

/**
 * Stand-in for the hosted-video player SDK's builder of an item's scripts (the hosted-video
 * player's SDK, which no registry serves): the set-up adds the two helpers it registers callbacks
 * with.
 */
public final class ScriptBuilder {

    public static ScriptResource[] build(CaptionStyleProvider item) {
        return new ScriptResource[] {
                new ScriptResource("var vpaidAdSkipWorkaround = { registerCallback: function() {} };"),
                new ScriptResource("var controlBarVisibilityController = { registerControlBarVisibilityCallback: function() {} };")
        };
    }
}
