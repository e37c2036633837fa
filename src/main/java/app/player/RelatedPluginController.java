/*
 * Runs DOM and plugin scripts in the player page through a ScriptExecutor. These scripts change
 * control visibility, hide the captions, quality and audio-track menus, and re-emit related-plugin
 * events. Unlike JsPlayerCommands, scripts go to the executor without a prefix, so they refer to
 * document and playerInstance directly. The JsPlayerApi passed in is only stored and returned from
 * getPlayer.
 */
package app.player;

public final class RelatedPluginController implements RelatedPluginApi {

    public static final String[] relatedEvents = {"open", "close", "play"};

    public final ScriptExecutor scriptExecutor;
    public final JsPlayerApi player;

    public RelatedPluginController(ScriptExecutor scriptExecutor, JsPlayerApi player) {
        this.scriptExecutor = scriptExecutor;
        this.player = player;
    }

    @Override
    public final JsPlayerApi getPlayer() {
        return player;
    }

    @Override
    public final void setPreviewVisible(boolean visible) {
        // An empty string removes the inline display value, so the stylesheet rule applies again;
        // otherwise display is set to 'block'.
        String style = visible ? "" : "block";
        String script = String.format("document.querySelector('.jw-preview').style.display = '%s';", style);
        scriptExecutor.execute(script);
    }

    @Override
    public final void setControlBarVisible(boolean visible) {
        String style = visible ? "" : "display: table";
        String script = String.format("document.querySelector('.jw-controlbar').setAttribute('style', '%s');", style);
        scriptExecutor.execute(script);
    }

    @Override
    public final void setFullscreenButtonVisible(boolean visible) {
        // 'none' hides the fullscreen icon in the control bar, while an empty string falls back to
        // the stylesheet's display.
        String style = visible ? "" : "none";
        String script = String.format("document.querySelector('.jw-controlbar .jw-icon-fullscreen').style.display = '%s';", style);
        scriptExecutor.execute(script);
    }

    @Override
    public final void hideQualityAndAudioTracks() {
        // Each call passes an empty list and the index 0 to jwTriggerEvent.
        triggerEvent("qualityLevels", "[]", "0");
        triggerEvent("audioTracks", "[]", "0");
    }

    @Override
    public final void hideCaptions() {
        // The id check means repeated calls add only one style element. removeCaptionsHider finds
        // and removes it by the same id.
        String script = "if (document.getElementById('captions-hider') == undefined) {"
                + "  var styleEl = document.createElement('style');"
                + "  styleEl.id = 'captions-hider';"
                + "  document.head.appendChild(styleEl);"
                + "  styleEl.sheet.insertRule('.jw-captions.jw-captions-enabled { display: none; }', 0);"
                + "}";

        scriptExecutor.execute(script);
    }

    @Override
    public final void removeCaptionsHider() {
        // Only remove the <style> element if it's present in the DOM
        String script = "var styleEl = document.getElementById('captions-hider');"
                + "if (styleEl != undefined) { document.head.removeChild(styleEl); }";
        scriptExecutor.execute(script);
    }

    @Override
    public final void registerRelatedEvents() {
        final StringBuilder scriptBuilder = new StringBuilder();
        for (String e : relatedEvents) {
            // replace substitutes every occurrence of the first character, not only the first. For
            // the three names here it yields relatedOpen, relatedClose and relatedPlay.
            String eventName = "related" + e.replace(e.charAt(0), Character.toUpperCase(e.charAt(0)));
            String snippet = String.format("plugin.on('%s', function(data) { playerInstance.trigger('%s',data); }); ", e, eventName);
            scriptBuilder.append(snippet);
        }

        // If the related plugin is absent, no listeners are attached. Each plugin event is
        // re-triggered on playerInstance under its prefixed name.
        String script = String.format("var plugin = playerInstance.getPlugin('related'); if (plugin) { %s }",
                scriptBuilder.toString());
        scriptExecutor.execute(script);
    }

    @Override
    public final void triggerEvent(String eventName, String data) {
        // Both values are inserted as raw JavaScript, so callers pass literals that are already
        // quoted or serialized.
        String script = String.format("jwTriggerEvent(%s, %s);", eventName, data);
        scriptExecutor.execute(script);
    }

    @Override
    public final void triggerEvent(String eventName, String data1, String data2) {
        String script = String.format("jwTriggerEvent(%s, %s, %s);", eventName, data1, data2);
        scriptExecutor.execute(script);
    }

    @Override
    public final void triggerEvent(String eventName, String data1, String data2, String data3) {
        String script = String.format("jwTriggerEvent(%s, %s, %s, %s);", eventName, data1, data2, data3);
        scriptExecutor.execute(script);
    }
}
