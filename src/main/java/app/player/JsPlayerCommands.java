/*
 * Turns each player command into a JavaScript call on the page's playerInstance object and hands
 * it to the injected ScriptExecutor. Every method goes through executeScript, which adds the
 * "playerInstance." prefix, so each command only builds the call text. Arguments are inserted with
 * %s, so booleans appear as true/false and numbers in Java's default text form.
 */
package app.player;

public class JsPlayerCommands implements JsPlayerApi {

    public final ScriptExecutor executor;

    public JsPlayerCommands(ScriptExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void play() {
        executeScript("play(true);");
    }

    @Override
    public final void pause() {
        executeScript("pause(true);");
    }

    @Override
    public final void setCaptions(int index) {
        // An index of 2 becomes "setCurrentCaptions(2);", which executeScript sends as
        // "playerInstance.setCurrentCaptions(2);".
        executeScript(String.format("setCurrentCaptions(%s);", index));
    }

    @Override
    public final void setFullscreen(boolean toggle) {
        executeScript(String.format("setFullscreen(%s);", toggle));
    }

    @Override
    public final void mute() {
        executeScript("setMute();");
    }

    @Override
    public final void seek(double time) {
        // A double is formatted by its toString form, so seek(12.5) sends
        // "playerInstance.seek(12.5);" and seek(30) sends "seek(30.0);".
        executeScript(String.format("seek(%s);", time));
    }

    @Override
    public final void setQuality(int index) {
        executeScript(String.format("setCurrentQuality(%s);", index));
    }

    @Override
    public final void setControls(boolean isEnabled) {
        executeScript(String.format("setControls(%s);", isEnabled));
    }

    @Override
    public final void setMute(boolean mute) {
        executeScript(String.format("setMute(%s);", mute));
    }

    @Override
    public final void setBackgroundTransparent(boolean transparent) {
        // This changes the inline background colour of the .jw-wrapper element inside the player's
        // container. It still gets the playerInstance prefix, so getContainer() is called on the
        // player.
        String script = String.format("getContainer().querySelector('.jw-wrapper').style['background-color'] = '%s';",
                transparent ? "transparent" : "black");
        executeScript(script);
    }

    @Override
    public final void setPlaybackRate(float speed) {
        executeScript(String.format("setPlaybackRate(%s);", speed));
    }

    @Override
    public final void setAudioTrack(int index) {
        executeScript(String.format("setCurrentAudioTrack(%s);", index));
    }

    @Override
    public final void trigger(String event, String params) {
        // Both values are inserted as raw JavaScript. Callers must pass literals that are already
        // quoted, for example "'ready'" rather than "ready".
        executeScript(String.format("trigger(%s, %s);", event, params));
    }

    public final void executeScript(String js) {
        // Every command from this class is routed through this prefix. Scripts that must address
        // document directly have to call the executor themselves.
        executor.execute(String.format("playerInstance.%s", js));
    }
}
