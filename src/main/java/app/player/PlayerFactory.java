/*
 * Builds a PlayerPresenter by wiring these pieces together: an event dispatcher, JavaScript bridge
 * objects, a WebView configured to host the web player, optional cast support and a native media
 * controller. It also generates the JavaScript that subscribes to player and plugin events on
 * playerInstance. That script forwards each event as a JSON string to the bridge object registered
 * under the name WebPlayerEventHandler. The script is built once and kept in a static field. One
 * script runner feeds JsPlayerCommands, RelatedPluginController and the presenter, so all their
 * scripts run in the same WebView.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.cast.framework.CastContext;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.cast.a_2;
import com.longtailvideo.jwplayer.cast.b_2;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;

import app.media.sdk.BuildFlags;
import app.video.core.captions.CaptionsStyleAdapter;
import app.media.sdk.config.ConfigFactory;
import app.video.core.analytics.MediaConfig;
import app.video.core.analytics.PlayerSession;
import app.video.core.config.CaptionStyleProvider;
import app.video.core.config.ContextInfo;
import fullscreen.FullscreenHelper;
import app.media.sdk.listeners.player.ItemListener;
import app.media.sdk.listeners.player.PlaylistItemListener;
import player.ui.MediaPlayerController;
import player.ui.UserAgent;
import app.media.sdk.player.events.EventDispatcher;
import app.video.core.player.js.InitializationHandler;
import app.media.sdk.player.events.PlayerEventHandler;
import app.video.core.player.js.SafeRegionHandler;
import app.video.core.player.provider.PlayerProvider;
import app.video.core.player.provider.ProviderRegistry;
import app.video.core.player.provider.ProviderType;
import app.media.sdk.player.providers.SdkRouter;
import app.media.sdk.player.webview.WebChromeClientImpl;
import app.video.core.player.web.WebClientImpl;
import app.video.core.util.DeviceUtil;
import app.video.core.util.FeatureFlag;
import app.media.sdk.util.WebPlayerBinder;

import java.util.Locale;

/**
 * Factory for creating a video player.
 */
public final class PlayerFactory {

    // Lazily built JS that forwards player events to WebPlayerEventHandler
    public static String cachedScript;

    /**
     * buildEventScript turns each name into a subscription whose bridge method is "on" plus the
     * capitalized name. For example, "playbackRateChanged" calls
     * WebPlayerEventHandler.onPlaybackRateChanged.
     */
    public static final String[] playerEvents = {
            "ready", "setupError", "playlist", "playlistItem", "playlistComplete", "bufferChange",
            "play", "pause", "buffer", "idle", "complete", "firstFrame", "warning", "error", "playbackRateChanged",
            "seek", "seeked", "time", "mute", "fullscreen", "levels", "levelsChanged",
            "visualQuality", "audioTracks", "audioTrackChanged", "captionsList", "captionsChanged", "controls", "displayClick",
            "beforePlay", "beforeComplete", "adClick", "adCompanions", "adComplete", "adSkipped", "adError", "adRequest",
            "adStarted", "adImpression", "adPlay", "adPause", "adTime", "adBreakStart", "adBreakEnd", "adSchedule", "meta"};

    /**
     * Each name is forwarded through buildPluginScript with the plugin name added, so "open" calls
     * onRelatedOpen. RelatedPluginController keeps its own separate array with the same values.
     */
    public static final String[] relatedEvents = {"open", "close", "play"};
    /**
     * Following the same rule, "click" on the sharing plugin calls
     * WebPlayerEventHandler.onSharingClick.
     */
    public static final String[] sharingEvents = {"open", "close", "click"};

    /**
     * Creates and returns presenter for a player which renders video on JWPlayerView.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public static PlayerPresenter createPlayer(Context context, CaptionStyleProvider captionStyleProvider, JWPlayerView view, WebView webView, MediaConfig config, ExoPlayerSettings playerSettings) {
        // The handler is bound to the main looper, so anything posted through it runs on the UI
        // thread.
        Handler handler = new Handler(context.getMainLooper());

        // setup event dispatching
        EventDispatcher eventDispatcher = new EventDispatcher();
        // This object is exposed to JavaScript as WebPlayerEventHandler further down. Events
        // arriving from the page reach listeners through eventDispatcher.
        PlayerEventHandler playerEventHandler = new PlayerEventHandler(handler, eventDispatcher);
        // The config is cast to both listener interfaces. A MediaConfig that does not implement
        // PlaylistItemListener and ItemListener throws ClassCastException here.
        eventDispatcher.register((PlaylistItemListener) config);
        eventDispatcher.register((ItemListener) config);

        // build event bridge
        EventBridge eventBridge = new EventBridge(eventDispatcher, captionStyleProvider);

        FullscreenHelper fullscreenHelper = new FullscreenHelper();
        ContextInfo contextInfo = new ContextInfo(context);

        // This single runner is shared by the JS commands, the related-plugin controller and the
        // presenter, so they all target this webView.
        WebViewScriptRunner scriptRunner = new WebViewScriptRunner(context, webView);
        JsPlayerCommands jsCommands = new JsPlayerCommands(scriptRunner);
        RelatedPluginController relatedCtrl = new RelatedPluginController(scriptRunner, jsCommands);
        PluginController pluginCtrl = new PluginController(relatedCtrl);

        // The adapter stays null below KitKat (API 19), and the presenter then receives null.
        CaptionsStyleAdapter captionsStyleAdapter = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            captionsStyleAdapter = new CaptionsStyleAdapter(captioningManager);
        }

        // No reference to this monitor is kept here; it only receives the context and the
        // dispatcher.
        new ConnectivityMonitor(context, eventDispatcher);
        PlayerSession session = new PlayerSession();

        Analytics analytics = new Analytics();
        eventDispatcher.register(analytics);

        MediaPlayerController mediaPlayerController = new MediaPlayerController(context, view, handler, eventBridge, playerSettings, eventDispatcher);
        ProviderRegistry providerRegistry = new ProviderRegistry(ProviderType.PLAYER_PROVIDER);
        SdkRouter sdkRouter = new SdkRouter(handler, providerRegistry);

        // The cast manager stays null unless the Chromecast feature flag is enabled.
        // PlayerProvider and the presenter then get null.
        a_2 castManager = null;
        if (FeatureFlag.CHROMECAST.isEnabled(false)) {
            CastContext castContext = CastContext.getSharedInstance(context);
            b_2 castSessionProvider = new b_2(captionStyleProvider, castContext, eventBridge);

            castManager = new a_2(context, eventBridge, view, session, castSessionProvider, config.castSettings);

            // The cast provider goes into the same registry that SdkRouter was built with, so it
            // becomes reachable from the page through SDKRouter.
            providerRegistry.register(ProviderType.CAST_PROVIDER, castSessionProvider);
            eventDispatcher.register(castManager);
        }

        PlayerProvider playerProvider = new PlayerProvider(handler, mediaPlayerController, eventDispatcher, captionStyleProvider, fullscreenHelper, config, castManager);
        // Registration happens after the optional cast provider, so the cast provider is already
        // in the registry by this point.
        providerRegistry.register(ProviderType.PLAYER_PROVIDER, playerProvider);

        // ARGB value 0 gives the WebView a fully transparent background.
        webView.setBackgroundColor(0x00000000);
        // Remote debugging of web contents is turned on only for debug builds on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && BuildFlags.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // On API 18 and below, the WebView does not use its cache.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // Software rendering on API 16, hardware rendering elsewhere.
        int layerType = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE;
        webView.setLayerType(layerType, null);

        // JavaScript must be enabled, because the commands, the generated event script and the
        // bridge objects all depend on it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(UserAgent.getUserAgent(context));
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        if (DeviceUtil.isTv()) {
            // On TV devices the WebView cannot take focus, either normally or in touch mode.
            webView.setFocusable(false);
            webView.setFocusableInTouchMode(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and above, media in the page may start without a user gesture.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        webView.setWebChromeClient(new WebChromeClientImpl());
        WebClientImpl webClient = new WebClientImpl(context, config);
        webView.setWebViewClient(webClient);

        InitializationHandler initHandler = new InitializationHandler(context);
        SafeRegionHandler safeRegionHandler = new SafeRegionHandler(handler);

        // These names become global JavaScript identifiers. The generated scripts call
        // WebPlayerEventHandler and InitializationHandler by these exact names, so renaming either
        // one breaks event delivery.
        webView.addJavascriptInterface(sdkRouter, "SDKRouter");
        webView.addJavascriptInterface(playerEventHandler, "WebPlayerEventHandler");
        webView.addJavascriptInterface(initHandler, "InitializationHandler");
        webView.addJavascriptInterface(safeRegionHandler, "SafeRegionHandler");

        // The presenter receives the cached event script from buildEventScript, together with
        // every component built above.
        final PlayerPresenter presenter = new PlayerPresenter(context,
                handler,
                webView,
                view,
                captionStyleProvider,
                eventDispatcher,
                eventBridge,
                fullscreenHelper,
                ConfigFactory.create(context),
                captionsStyleAdapter,
                webClient,
                session,
                castManager,
                analytics,
                mediaPlayerController,
                providerRegistry,
                buildEventScript(),
                initHandler,
                safeRegionHandler,
                config,
                contextInfo,
                scriptRunner,
                relatedCtrl,
                pluginCtrl);

        // The listener is assigned after construction because the presenter itself needs the
        // helper, so the two cannot be wired inside either constructor.
        fullscreenHelper.listener = presenter;

        // No reference to the binder is kept here; it is handed the webView, the presenter, the
        // dispatcher and the player provider.
        new WebPlayerBinder(webView, presenter, eventDispatcher, playerProvider);

        return presenter;
    }

    /**
     * The script is built on the first call and reused afterwards. In order, it contains the ready
     * hook for InitializationHandler.onReady, then the related and sharing plugin hooks, then one
     * subscription per entry in playerEvents.
     */
    public static String buildEventScript() {
        if (cachedScript == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("playerInstance.on('ready', function(params) { InitializationHandler.onReady(); });");
            builder.append(buildPluginScript("related", relatedEvents));
            builder.append(buildPluginScript("sharing", sharingEvents));

            for (String event : playerEvents) {
                // Capitalizing with Locale.US keeps the handler name independent of the device's
                // language. For example, "ready" becomes "onReady".
                char first = event.substring(0, 1).toUpperCase(Locale.US).charAt(0);
                String suffix = event.substring(1);
                String handlerName = "on" + first + suffix;

                builder.append("playerInstance.on('");
                builder.append(event);
                builder.append("', function(params) { WebPlayerEventHandler.");
                builder.append(handlerName);
                // Params are passed through JSON.stringify, so the bridge always receives a string
                // rather than a JavaScript object.
                builder.append("(JSON.stringify(params)); });");
            }

            cachedScript = builder.toString();
        }

        return cachedScript;
    }

    /**
     * For the name "related", this produces the variable relatedPlugin and the handler names
     * onRelatedOpen, onRelatedClose and onRelatedPlay. Listeners are attached only once the player
     * fires 'ready'.
     */
    public static String buildPluginScript(String name, final String[] eventArray) {
        String pluginName = name + "Plugin";
        String first = name.substring(0, 1).toUpperCase(Locale.US);
        String postfix = name.substring(1);
        String pluginPair = first + postfix;
        StringBuilder scriptBuilder = new StringBuilder();

        scriptBuilder.append("playerInstance.on('ready', function(params) { ");
        scriptBuilder.append(pluginName);
        // The plugin variable is assigned without var, so in non-strict script it becomes a
        // page-level variable.
        scriptBuilder.append(" = playerInstance.getPlugin('");
        scriptBuilder.append(name);
        // If getPlugin returns nothing, the if fails and no plugin listeners are attached.
        scriptBuilder.append("'); if(");
        scriptBuilder.append(pluginName);
        scriptBuilder.append(") { ");

        for (String event : eventArray) {
            String suffix = event.substring(0, 1).toUpperCase(Locale.US) + event.substring(1);
            String handlerName = "on" + pluginPair + suffix;

            scriptBuilder.append(pluginName);
            scriptBuilder.append(".on('");
            scriptBuilder.append(event);
            scriptBuilder.append("', function(params) { WebPlayerEventHandler.");
            scriptBuilder.append(handlerName);
            scriptBuilder.append("(JSON.stringify(params)); });");
        }

        // This closes the if block and then the ready callback opened above.
        scriptBuilder.append("} });");
        return scriptBuilder.toString();
    }
}
