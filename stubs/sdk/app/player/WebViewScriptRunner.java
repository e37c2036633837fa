package app.player;

import android.content.Context;
import android.webkit.WebView;

import app.video.core.setup.AdsLoadedInfo;
import app.video.core.setup.scripts.ScriptResource;
import app.video.core.util.WebViewUtil;

/**
 * Stand-in for the hosted-video player SDK's script runner of the player's page (the hosted-video
 * player's SDK, which no registry serves; the app's copy of it lacks this class). Before the ad
 * information has come, a script waits for it (deferred); before the page is set up, a script that
 * is not forced waits for that (queued). A script runs after the resources it names.
 */
public class WebViewScriptRunner implements ScriptExecutor {

    public final WebView webView;
    public final PendingScriptQueue scriptQueue = new PendingScriptQueue(this);
    public AdsLoadedInfo adsInfo;
    public boolean ready;

    public WebViewScriptRunner(Context context, WebView webView) {
        this.webView = webView;
    }

    public void run(String script, ScriptResource... resources) {
        scriptQueue.deferred = new PendingScript(script, true, resources);
    }

    public void run(String script, boolean force, boolean fromQueue, ScriptResource... resources) {
        if (!force && !ready) {
            scriptQueue.queued.add(new PendingScript(script, false, resources));
            return;
        }
        StringBuilder all = new StringBuilder();
        for (ScriptResource resource : resources) {
            all.append(resource.script);
        }
        execute(all.append(script).toString());
    }

    @Override
    public void execute(String script) {
        WebViewUtil.evaluate(webView, script);
    }
}
