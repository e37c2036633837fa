/*
 * Drives a WebView-hosted video player together with native playback providers, the IMA and
 * FreeWheel ad controllers and an optional cast path. The constructor registers this instance as
 * listener with its collaborators, picks the cast or local provider from the current cast session,
 * and sets up the first item if it has content. setupItem resets shared state, chooses one ad
 * path, prefetches URLs and sends a `playerInstance.setup(...)` script through the `adState`
 * runner. onSetupComplete and onAdsLoaded then release the scripts queued or deferred in
 * `adState.scriptQueue`. Most remaining methods turn native player callbacks into `triggerEvent`
 * or `send` calls on `jsEvents`.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.gms.cast.framework.CastSession;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.freewheel.FwController;
import com.longtailvideo.jwplayer.media.ads.ImaAdvertising;
import com.longtailvideo.jwplayer.media.ads.ImaVMAPAdvertising;

import app.video.core.ExperimentalApi;
import app.video.core.Strings;
import freewheel.FwAdRequest;
import app.video.core.analytics.AnalyticsSettings;
import app.video.core.analytics.ConnectionHelper;
import app.video.core.analytics.MediaConfig;
import app.video.core.analytics.PlayerSession;
import app.video.core.captions.CaptionsStyleAdapter;
import app.video.core.config.CaptionSource;
import app.video.core.config.CaptionStyleProvider;
import app.video.core.config.ContextInfo;
import app.video.core.config.PosterSource;
import garriRia.PlayerError;
import video.player.core.events.AdEventR;
import video.player.core.events.MediaEventJ;
import playerListeners.ItemListenerP;
import playerListeners.ItemListenerP2;
import fullscreen.FullscreenHelper;
import video.player.core.config.ads.AdFormat;
import video.player.core.config.ads.AdRequestBuilder;
import app.video.core.model.playlist.PlaylistItem;
import player.playlist.model.PlaylistTrack;
import player.ui.PlaybackController;
import app.video.core.player.js.InitializationHandler;
import app.video.core.player.js.PlayerLifecycleSource;
import app.video.core.player.js.SafeRegionHandler;
import app.video.core.player.provider.PlayerProvider;
import app.video.core.player.provider.Provider;
import app.video.core.player.provider.ProviderRegistry;
import app.video.core.player.provider.ProviderType;
import app.video.core.player.web.WebClientImpl;
import app.video.core.setup.AdsLoadedInfo;
import app.video.core.setup.scripts.ScriptBuilder;
import app.video.core.setup.scripts.ScriptResource;
import app.video.core.tasks.AdFormatChecker;
import app.video.core.tasks.PreloadTask;
import app.video.core.util.ActivityUtil;
import app.video.core.util.ConfigUtil;
import app.video.core.util.DeviceUtil;
import app.video.core.util.FeatureFlag;
import app.video.core.util.UrlUtil;
import app.video.core.util.WebViewUtil;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five callback interfaces so the preload task, initialization handler, providers and
 * event bus can all call back into this single instance.
 */
public final class PlayerPresenter implements
    PreloadTask.Callback,
    InitializationHandler.Listener,
    PlayerListener,
    ItemListenerP2,
    ItemListenerP
{
  /**
   * Callbacks waiting for a JS safe-region reply, in request order: getSafeRegion appends to the
   * tail and applySafeRegion polls the head, so each reply goes to the oldest waiting caller.
   */
  public final LinkedList<SafeRegionCallback> safeRegionCallbacks = new LinkedList<>();
  public final WebView webView;
  public final ContextInfo playerConfig;
  public final WebViewScriptRunner adState;
  public final Context context;
  public final RelatedPluginApi bridge;
  public final EventBridge playerState;
  public final PluginController jsEvents;
  public PlaybackController playbackManager;
  public final Handler handler;
  public final PlayerLifecycleSource eventBus;
  public final JWPlayerView playerView;
  public final FullscreenHelper adsConfig;
  public final AnalyticsSettings analytics;
  public CaptionsStyleAdapter optionalFeature;
  public WebClientImpl subtitleManager;
  public final PlayerSession orientationManager;
  public ProviderRegistry providerManager;
  public com.longtailvideo.jwplayer.cast.a_2 castManager;
  public FwController freeWheelController;
  public com.longtailvideo.jwplayer.c.e_2 imaController;
  /**
   * Read only by pauseFromUi: when true, the native provider is paused but notifyPause is skipped.
   */
  public boolean adPauseRequested;
  /**
   * Appended right after the `playerInstance.setup(...)` call in every setup command that
   * setupItem builds.
   */
  public String extraScript;
  public MediaConfig statsReporter;
  /**
   * Gates creation of both ad controllers in setupIma and initFreeWheel; setAdsEnabled overwrites
   * it.
   */
  public boolean enabled = true;
  public boolean setupDone;
  public ConnectionHelper connectionHelper;
  /**
   * The item most recently passed to setupItem. setupIma or setupItem replaces its playlist before
   * the setup script is built from it.
   */
  public CaptionStyleProvider currentItem;
  /**
   * Set by setAdsEnabled. While true, startAdLoading starts no preload even when ads info is
   * present.
   */
  public boolean providerLocked;
  /**
   * Records that startAdLoading ran before any ads info existed, so onAdsLoaded starts the preload
   * and then clears the flag.
   */
  public boolean pendingAdLoad;

  /**
   * Stores every collaborator before registering listeners and switching provider, because
   * switchProvider and setupItem read fields such as `bridge`, `providerManager` and
   * `currentItem`.
   */
  @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
  public PlayerPresenter(Context context, Handler handler, WebView webView, JWPlayerView playerView, CaptionStyleProvider item, PlayerLifecycleSource eventBus, EventBridge playerState, FullscreenHelper adsConfig, AnalyticsSettings analytics, CaptionsStyleAdapter optionalFeature, WebClientImpl subtitleManager, PlayerSession orientationManager, com.longtailvideo.jwplayer.cast.a_2 castSource, Analytics analyticsController, PlaybackController playbackManager, ProviderRegistry providerManager, String extraScript, InitializationHandler initializationHandler, SafeRegionHandler safeRegionHandler, MediaConfig statsReporter, ContextInfo config, WebViewScriptRunner adState, RelatedPluginController bridge, PluginController jsEvents)
  {
    this.context = context;
    this.handler = handler;
    this.webView = webView;
    this.playerView = playerView;
    this.currentItem = item;
    this.eventBus = eventBus;
    this.playerState = playerState;
    this.adsConfig = adsConfig;
    this.analytics = analytics;
    this.optionalFeature = optionalFeature;
    this.subtitleManager = subtitleManager;
    this.orientationManager = orientationManager;
    this.castManager = castSource;
    this.playbackManager = playbackManager;
    this.providerManager = providerManager;
    this.extraScript = extraScript;
    this.statsReporter = statsReporter;
    this.playerConfig = config;
    this.adState = adState;
    this.bridge = bridge;
    this.jsEvents = jsEvents;

    // Hooks this instance into each collaborator. `castSource` is optional, so its hookup is
    // skipped when it is null.
    orientationManager.listener = this;
    if (castSource != null) {
      castSource.b = this;
    }
    analyticsController.listener = this;
    playbackManager.setPlayerSession(this);
    initializationHandler.listener = this;
    safeRegionHandler.listener = this;
    providerManager.registerListener(this);

    // Starts in cast mode only when a cast source exists and its current session is non-null and
    // connected; every other case uses the local player provider.
    boolean hasCastSession = false;
    if (castSource != null) {
      CastSession currentSession = castSource.a.getSessionManager().getCurrentCastSession();
      hasCastSession = (currentSession != null) && (currentSession.isConnected());
    }

    // Runs before setupItem so that `currentType` is already set when providerManager.setup and
    // the `isCasting` checks in the ad paths run.
    switchProvider(hasCastSession ? ProviderType.CAST_PROVIDER : ProviderType.PLAYER_PROVIDER);
    eventBus.addListener((ItemListenerP2)this);
    eventBus.addListener((ItemListenerP)this);
    // The first item is set up only if it has sources or a playlist; otherwise nothing is loaded
    // until setupItem is called.
    if ((item.getSources() != null) || (item.getPlaylist() != null)) {
      setupItem(item);
    }
  }

  /**
   * Reuses the SDK settings carried by an `ImaAdvertising` or `ImaVMAPAdvertising` request. Any
   * other request type, or a missing request or missing settings, falls back to fresh factory
   * settings. In every case auto-play of ad breaks is turned on before the settings are returned.
   */
  public static ImaSdkSettings buildImaSettings(CaptionStyleProvider item)
  {
    ImaSdkSettings sdkSettings = null;
    AdRequestBuilder adRequest = item.getAdRequest();
    if (adRequest != null) {
      if (((Object)adRequest instanceof ImaAdvertising)) {
        sdkSettings = ((ImaAdvertising)(Object)adRequest).getImaSdkSettings();
      } else if (((Object)adRequest instanceof ImaVMAPAdvertising)) {
        sdkSettings = ((ImaVMAPAdvertising)(Object)adRequest).getImaSdkSettings();
      }
    }
    if (sdkSettings == null) {
      sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
    }
    sdkSettings.setAutoPlayAdBreaks(true);
    return sdkSettings;
  }

  /**
   * Needs both the `FwAdRequest` type and the `FW` format. A `FwAdRequest` with another format
   * makes setupItem use the plain playlist path.
   */
  public static boolean isFreeWheelConfig(CaptionStyleProvider item) {
    AdRequestBuilder adRequest = item.getAdRequest();
    return (adRequest instanceof FwAdRequest) && (adRequest.getFormat() == AdFormat.FW);
  }

  public static boolean isApi24OrHigher() {
    return Build.VERSION.SDK_INT >= 24;
  }

  /**
   * Creates no controller when the FreeWheel flag is off, when casting, or when ads are disabled.
   * Otherwise the new controller is also stored on the player provider. The cast of the ad request
   * relies on setupItem having checked isFreeWheelConfig first.
   */
  public void initFreeWheel(CaptionStyleProvider item) {
    if (!FeatureFlag.FREEWHEEL.isEnabled(true) || providerManager.isCasting() || (!enabled)) {
      return;
    }
    FwAdRequest request = (FwAdRequest)item.getAdRequest();
    PlayerProvider provider = getPlayerProvider();
    freeWheelController = new FwController(request, playerView, this, eventBus, provider, playbackManager, handler);
    provider.fwController = freeWheelController;
  }

  /**
   * Walks every playlist entry and every track of it, skipping null lists and prefetching only
   * track files that UrlUtil accepts.
   */
  public void prefetchTrackUrls(CaptionStyleProvider item) {
    if (item.getPlaylist() != null) {
      for (PlaylistItem playlistItem : item.getPlaylist()) {
        if (playlistItem.getTracks() != null) {
          for (PlaylistTrack track : playlistItem.getTracks()) {
            if (UrlUtil.isValid(track.getFile())) {
              subtitleManager.prefetch(track.getFile());
            }
          }
        }
      }
    }
  }

  /**
   * A missing poster, a null URL or an empty URL is skipped before UrlUtil validation.
   */
  public void prefetchPosterUrl(CaptionStyleProvider item) {
    PosterSource poster = item.getPoster();
    String posterUrl = poster != null ? poster.getUrl() : null;
    if ((posterUrl != null) && (!posterUrl.isEmpty()) && (UrlUtil.isValid(posterUrl))) {
      subtitleManager.prefetch(posterUrl);
    }
  }

  /**
   * Prefetches the item's source URL and the image of each playlist entry; null or invalid URLs
   * are skipped one by one.
   */
  public void prefetchSourceUrls(CaptionStyleProvider item) {
    String sourceUrl = item.getSourceUrl();
    if ((sourceUrl != null) && (UrlUtil.isValid(sourceUrl))) {
      subtitleManager.prefetch(sourceUrl);
    }
    if (item.getPlaylist() != null) {
      for (PlaylistItem playlistItem : item.getPlaylist()) {
        String imageUrl = playlistItem.getImage();
        if ((imageUrl != null) && (UrlUtil.isValid(imageUrl))) {
          subtitleManager.prefetch(imageUrl);
        }
      }
    }
  }

  public void prefetchCaptionUrl(CaptionStyleProvider item) {
    CaptionSource caption = item.getCaptions();
    String captionUrl = caption != null ? caption.getUrl() : null;
    if ((captionUrl != null) && (UrlUtil.isValid(captionUrl))) {
      subtitleManager.prefetch(captionUrl);
    }
  }

  /**
   * Runs all four prefetch passes on the same item: tracks, poster, sources and playlist images,
   * then captions.
   */
  public void prefetchAllUrls(CaptionStyleProvider item) {
    prefetchTrackUrls(item);
    prefetchPosterUrl(item);
    prefetchSourceUrls(item);
    prefetchCaptionUrl(item);
  }

  /**
   * Throws if no cast provider is registered. A cast provider without an id inherits the player
   * provider's id, so JS events keep the same player id after switching. It then hides the local
   * UI and releases both ad controllers, matching setupIma and initFreeWheel, which create none
   * while casting.
   */
  public void setupCastProvider()
  {
    Provider castProvider = providerManager.getProvider(ProviderType.CAST_PROVIDER);
    if (castProvider == null) {
      throw new IllegalStateException("CastContext has not been initialized in the correct way! Please see the developer guide on how to initialize the CastContext.");
    }
    if (castProvider.getProviderId() == null) {
      Provider playerProvider = providerManager.getProvider(ProviderType.PLAYER_PROVIDER);
      castProvider.setProviderId(playerProvider.getProviderId());
    }

    syncCastState();
    bridge.setFullscreenButtonVisible(false);
    bridge.setControlBarVisible(false);
    bridge.setPreviewVisible(false);
    bridge.hideQualityAndAudioTracks();
    releaseImaController();
    releaseFreeWheel();
  }

  /**
   * Three cases: ads info present and provider not locked starts a preload of `info.url`; info
   * present but locked does nothing; info missing sets pendingAdLoad so onAdsLoaded starts the
   * preload later.
   */
  public void startAdLoading()
  {
    AdsLoadedInfo info = adState.adsInfo;
    if ((info != null) && (!providerLocked)) {
      new PreloadTask(this, info.url).execute(new Void[0]);
    } else if (info == null) {
      pendingAdLoad = true;
    }
  }

  /**
   * True only when the local player provider is active, no IMA controller exists or its `b()` is
   * false, and no FreeWheel ad is playing.
   */
  public boolean canAutoplayPlayer() {
    if (providerManager.currentType != ProviderType.PLAYER_PROVIDER) {
      return false;
    }
    if ((imaController != null) && (imaController.b())) {
      return false;
    }
    if ((freeWheelController != null) && (freeWheelController.isAdPlaying())) {
      return false;
    }
    return true;
  }

  /**
   * Makes every child view of the WebView visible, but only when DeviceUtil allows it.
   */
  public void showChildViews() {
    if (!DeviceUtil.shouldShowChildViews()) {
      return;
    }
    for (int i = 0; i < webView.getChildCount(); i++) {
      webView.getChildAt(i).setVisibility(0);
    }
  }

  public PlayerProvider getPlayerProvider() {
    return (PlayerProvider)providerManager.getProvider(ProviderType.PLAYER_PROVIDER);
  }

  /**
   * Tries resumeContent first. The JS player is told to play only when resumeContent reports that
   * it did nothing.
   */
  public void notifyPlay() {
    boolean contentResumed = resumeContent();
    if (!contentResumed) {
      bridge.getPlayer().play();
    }
  }

  /**
   * Returns true, after calling `d()`, only when an IMA controller exists and its `b()` is true.
   */
  public boolean resumeContent() {
    if ((imaController != null) && (imaController.b())) {
      imaController.d();
      return true;
    }
    return false;
  }

  /**
   * Mirrors notifyPlay: the JS player is paused only when pauseContent did not handle the request.
   */
  public void notifyPause() {
    boolean contentPaused = pauseContent();
    if (!contentPaused) {
      bridge.getPlayer().pause();
    }
  }

  /**
   * Returns true, after calling `c()`, only when an IMA controller exists and its `b()` is true.
   */
  public boolean pauseContent() {
    if ((imaController != null) && (imaController.b())) {
      imaController.c();
      return true;
    }
    return false;
  }

  public void resumeFwIfNeeded() {
    if (canAutoplayPlayer()) {
      getPlayerProvider().resume();
    }
  }

  /**
   * Deletes the stored `jwplayer.mute` key from the WebView's localStorage.
   */
  public void clearMuteFlag() {
    String command = "localStorage.removeItem('jwplayer.mute');";
    WebViewUtil.evaluate(webView, command);
  }

  /**
   * Pauses only when canAutoplayPlayer holds. notifyPause additionally runs unless
   * adPauseRequested is set.
   */
  public void pauseFromUi()
  {
    if (canAutoplayPlayer()) {
      getPlayerProvider().pause();
      if (!adPauseRequested) {
        notifyPause();
      }
    }
  }

  /**
   * Reports the active provider's id and casting state to both JS channels. For example, while
   * casting this triggers `'cast'` with `{ active: true }`, hides captions, and passes the cast
   * provider's id to setCastState.
   */
  public void syncCastState()
  {
    String activeProviderId = providerManager.getProvider(providerManager.currentType).getProviderId();
    boolean isCasting = providerManager.isCasting();
    String activeCastSig = String.format("{ active: %s }", new Object[] { Boolean.valueOf(isCasting) });
    bridge.getPlayer().trigger("'cast'", activeCastSig);
    if (isCasting) {
      bridge.hideCaptions();
    }
    jsEvents.setCastState(activeProviderId, isCasting);
  }

  /**
   * Pauses the WebView first, then each ad controller and the cast manager that exists, then
   * clears the mute flag. pauseFromUi runs last.
   */
  public void pauseAll()
  {
    if (webView != null) {
      webView.onPause();
    }
    if (imaController != null) {
      imaController.c();
    }
    if (freeWheelController != null) {
      freeWheelController.onActivityPause();
    }
    if (castManager != null) {
      castManager.b();
    }
    clearMuteFlag();
    pauseFromUi();
  }

  /**
   * resumeFwIfNeeded runs before the WebView resumes; each controller step is skipped when that
   * controller is null.
   */
  public void resumeAll()
  {
    resumeFwIfNeeded();
    if (webView != null) {
      webView.onResume();
    }
    if (imaController != null) {
      imaController.d();
    }
    if (freeWheelController != null) {
      freeWheelController.onActivityResume();
    }
    if (castManager != null) {
      castManager.a();
    }
  }

  /**
   * Builds the IMA controller from the current item's settings and links it to the player
   * provider; releaseImaController undoes the link.
   */
  public void createImaController() {
    PlayerProvider provider = getPlayerProvider();
    ImaSdkFactory imaFactory = ImaSdkFactory.getInstance();
    ImaSdkSettings imaSettings = buildImaSettings(currentItem);
    com.longtailvideo.jwplayer.c.d_2 playbackAdapter = new com.longtailvideo.jwplayer.c.d_2(playbackManager);
    ExperimentalApi experimentalApi = playerView.getExperimentalAPI();
    com.longtailvideo.jwplayer.c.j_2 viewProvider = new com.longtailvideo.jwplayer.c.j_2(playerView);
    imaController = new com.longtailvideo.jwplayer.c.e_2(context, imaFactory, imaSettings, playbackAdapter, playerView, viewProvider, provider, playbackManager, playerState, this, eventBus, statsReporter, experimentalApi);
    provider.imaManager = imaController;
  }

  /**
   * Clears the provider's reference first, so it also works when no controller exists and then
   * only the field is reset.
   */
  public void releaseImaController() {
    getPlayerProvider().imaManager = null;
    if (imaController != null) {
      imaController.e();
      imaController = null;
    }
  }

  /**
   * A controller is created and ad loading started only when the IMA flag is on, not casting, and
   * ads are enabled. Either way `currentItem` receives a new list of PlaylistItem objects built
   * from the entries with their ad tags set to null. A null input leaves the playlist null. For
   * example, three tagged entries give three untagged ones.
   */
  public void setupIma(CaptionStyleProvider item, List<PlaylistItem> originalPlaylist) {
    if (FeatureFlag.IMA.isEnabled(true) && (!providerManager.isCasting()) && (enabled)) {
      createImaController();
      imaController.a(item.getAdRequest(), originalPlaylist, handler);
      startAdLoading();
    }
    LinkedList<PlaylistItem> playlistWithAdsStripped = null;
    if (originalPlaylist != null) {
      playlistWithAdsStripped = new LinkedList<>();
      for (PlaylistItem original : originalPlaylist) {
        PlaylistItem cleanItem = new PlaylistItem(original);
        cleanItem.setAdTag(null);
        playlistWithAdsStripped.add(cleanItem);
      }
    }
    currentItem.setPlaylist(playlistWithAdsStripped);
  }

  public void releaseFreeWheel() {
    getPlayerProvider().fwController = null;
    if (freeWheelController != null) {
      freeWheelController.destroy();
      freeWheelController = null;
    }
  }

  /**
   * Uses the short `run` overload until ads info has arrived; after that it passes `true, false`
   * explicitly.
   */
  public void loadScripts(String defaultScript, ScriptResource... scripts) {
    WebViewScriptRunner runner = adState;
    if (runner.adsInfo == null)
      runner.run(defaultScript, scripts);
    else
      runner.run(defaultScript, true, false, scripts);
  }

  /**
   * Maps the flag to View visibility 0 (VISIBLE) or 8 (GONE).
   */
  public void setPlayerVisible(boolean visible) {
    int visibility = visible ? 0 : 8;
    webView.setVisibility(visibility);
  }

  /**
   * Resets state for a new item: marks the runner not ready, stops providers and releases any old
   * ad controllers before a new ad path is chosen. It then sets up providers, prefetches URLs and
   * builds the setup command.
   */
  public void setupItem(CaptionStyleProvider item) {
    ScriptResource[] scripts = ScriptBuilder.build(item);
    setPlayerVisible(true);
    showChildViews();
    playbackManager.showPlayer();
    // Stays false until onSetupComplete sets it back to true.
    adState.ready = false;
    setupDone = false;
    currentItem = item;
    playerState.item = item;
    providerManager.stop();
    playerState.reset();
    if (imaController != null) {
      releaseImaController();
    }
    if (freeWheelController != null) {
      releaseFreeWheel();
    }
    List<PlaylistItem> playlist = PlaylistItem.fromList(item.getPlaylist());
    // IMA wins when supported. FreeWheel is tried only otherwise; FreeWheel and the no-ads path
    // both assign the converted playlist unchanged.
    if (AdFormatChecker.supports(currentItem, AdFormat.IMA))
      setupIma(item, playlist);
    else if (isFreeWheelConfig(currentItem))
      initFreeWheel(item);
    else {
      currentItem.setPlaylist(playlist);
    }
    // The caption style adapter is applied only on API 19 and above, and only when one was
    // supplied.
    if (Build.VERSION.SDK_INT >= 19) {
      if (optionalFeature != null) {
        optionalFeature.apply(item);
      }
    }
    providerManager.setup(item);
    prefetchAllUrls(currentItem);
    ConfigUtil.applyConfig(currentItem);
    // The result has the form `playerInstance.setup({...});` followed by extraScript and the two
    // registration calls, so setup is always the first statement.
    String command = "playerInstance.setup(" + currentItem.buildScript(analytics, playerConfig) + ");";
    command = command + extraScript;
    command = command + "vpaidAdSkipWorkaround.registerCallback();";
    command = command + "controlBarVisibilityController.registerControlBarVisibilityCallback();";
    loadScripts(command, scripts);
  }

  @Override
  public ProviderType getProviderType() {
    return providerManager.currentType;
  }

  @Override
  public CaptionStyleProvider getPlaylistItem() {
    return currentItem;
  }

  @Override
  public PlayerLifecycleSource getEventBus() {
    return eventBus;
  }

  @Override
  public void setPlayerFullscreen(boolean fullscreen) {
    bridge.getPlayer().setBackgroundTransparent(fullscreen);
  }

  /**
   * Stores the flag on the item and on playerState before calling setMuteState, so the check there
   * sees the new value.
   */
  @Override
  public void setAutoplayState(boolean shouldAutoplay) {
    currentItem.setAutoplay(Boolean.valueOf(shouldAutoplay));
    playerState.autoplayEnabled = shouldAutoplay;
    setMuteState(shouldAutoplay);
  }

  /**
   * A false value always reaches setControls(false). A true value reaches setControls(true) only
   * when autoplay is enabled, which holds when called from setAutoplayState(true).
   */
  public void setMuteState(boolean shouldMute) {
    if ((!shouldMute) || (playerState.autoplayEnabled)) {
      bridge.getPlayer().setControls(shouldMute);
    }
  }

  /**
   * The reply comes back asynchronously through applySafeRegion, which matches it to this callback
   * by queue order.
   */
  @Override
  public void getSafeRegion(SafeRegionCallback safeRegionCallback)
  {
    safeRegionCallbacks.add(safeRegionCallback);
    String javascript = "SafeRegionHandler.onSafeRegion(JSON.stringify(playerInstance.getSafeRegion()));";
    WebViewUtil.evaluate(webView, javascript);
  }

  public void addSubtitlesListener(WebClientImpl.Listener listener) {
    subtitleManager.listeners.add(listener);
  }

  public void removeSubtitlesListener(WebClientImpl.Listener listener) {
    subtitleManager.listeners.remove(listener);
  }

  /**
   * Marks the runner ready, then flushes pending work and adjusts the UI for casting. It then
   * records display and network information on the session and reports `se` when a stats reporter
   * exists.
   */
  @Override
  public void onSetupComplete()
  {
    adState.ready = true;
    setPlayerFullscreen(true);
    // Run the scripts that were queued before setup finished
    PendingScriptQueue queue = adState.scriptQueue;
    // Each queued script runs with `true` as its third argument, whereas a deferred script in
    // onAdsLoaded gets `false`.
    for (PendingScript pending : queue.queued) {
      queue.runner.run(pending.script, pending.force, true, pending.resources);
    }
    // Cleared after the loop so each queued script runs exactly once.
    queue.queued.clear();
    if (providerManager.isCasting()) {
      bridge.setFullscreenButtonVisible(false);
      bridge.setControlBarVisible(false);
      bridge.setPreviewVisible(false);
    }

    if ((context instanceof Activity)) {
      orientationManager.setDisplayInfo(ActivityUtil.toDisplay(ActivityUtil.getMetrics((Activity)context)));
    }
    connectionHelper = new ConnectionHelper(context, orientationManager);
    // `"connectivity"` is the `Context.CONNECTIVITY_SERVICE` key.
    ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService("connectivity");

    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    // Two-step mapping. No active network gives 0. Platform types 0, 4 and 5 give 2, type 1 gives
    // 3, and any other type gives 1. The second switch maps 1→0, 2→3, 3→2 and 0→1, so type 1 ends
    // as setNetworkType(2) and no network ends as setNetworkType(1).
    int networkType;
    if (networkInfo == null) {
      networkType = 0;
    } else {
      int type = networkInfo.getType();
      switch (type) {
        case 0:
          networkType = 2;
          break;
        case 1:
          networkType = 3;
          break;
        case 4:
        case 5:
          networkType = 2;
          break;
        case 2:
        case 3:
        default:
          networkType = 1;
      }
    }

    switch (networkType) {
      case 1:
        orientationManager.setNetworkType(0);
        break;
      case 2:
        orientationManager.setNetworkType(3);
        break;
      case 3:
        orientationManager.setNetworkType(2);
        break;
      default:
        orientationManager.setNetworkType(1);
    }

    orientationManager.setCasting(providerManager.isCasting());
    if (statsReporter != null) {
      statsReporter.reporter.report("se");
    }
    bridge.registerRelatedEvents();
  }

  /**
   * Stores the info, so later loadScripts calls use the long `run` overload. A pending preload
   * starts here without a providerLocked check. The deferred script runs once and is cleared.
   */
  @Override
  public void onAdsLoaded(AdsLoadedInfo info)
  {
    adState.adsInfo = info;
    if (pendingAdLoad) {
      new PreloadTask(this, info.url).execute(new Void[0]);
      pendingAdLoad = false;
    }
    PendingScriptQueue queue = adState.scriptQueue;
    PendingScript deferred = queue.deferred;
    if (deferred != null) {
      queue.runner.run(deferred.script, deferred.force, false, deferred.resources);
      queue.deferred = null;
    }
    // The console message is logged only for the three listed account types; the notice after it
    // is logged on every call.
    List<String> licenseEditions = Arrays.asList(new String[] { "FREE", "PLATINUM", "PREMIUM" });
    if (licenseEditions.contains(info.accountType.name())) {
      String eosMessage = context.getResources().getString(Strings.eos_console_message);
      Log.e("Important", eosMessage);
    }
    String amazonMessage = context.getResources().getString(Strings.amazon_sdk_notice);
    Log.e("Important", amazonMessage);
  }

  @Override
  public void notifyTimersStarted() {
    String providerId = getProviderId2();
    jsEvents.commands.triggerEvent(PluginController.quote("startTimers"), PluginController.quote(providerId));
  }

  /**
   * Id of whichever provider `currentType` selects.
   */
  public String getProviderId2() {
    return providerManager.getProvider(providerManager.currentType).getProviderId();
  }

  /**
   * Sets providerLocked on every call, whatever the value. Disabling releases only the IMA
   * controller; an existing FreeWheel controller is left in place.
   */
  @Override
  public void setAdsEnabled(boolean adsEnabled) {
    providerLocked = true;
    enabled = adsEnabled;
    if (!adsEnabled)
      releaseImaController();
  }

  @Override
  public Provider getProvider(ProviderType type)
  {
    return providerManager.getProvider(type);
  }

  /**
   * `currentType` is set first, so syncCastState reports the new provider. A non-player type with
   * the Chromecast flag off changes the type but performs no cast setup.
   */
  public void switchProvider(ProviderType provider)
  {
    providerManager.currentType = provider;
    if (provider == ProviderType.PLAYER_PROVIDER) {
      syncCastState();
      bridge.removeCaptionsHider();
      bridge.setFullscreenButtonVisible(true);
      bridge.setControlBarVisible(true);
      bridge.setPreviewVisible(true);
    } else if (FeatureFlag.CHROMECAST.isEnabled(false)) {
      setupCastProvider();
    }
  }

  @Override
  public void sendSdkName(String sdkName) {
    bridge.getPlayer().trigger("'mobile-sdk-lt'", sdkName);
  }

  @Override
  public void sendMetadata(String metadataType, String data) {
    jsEvents.commands.triggerEvent(PluginController.quote("metadata"), PluginController.quote(metadataType), data);
  }

  /**
   * Ignores replies when no callback is waiting. The JSON values are converted from dp to pixels
   * (unit 1 is DIP) using the display density; at density 2, y 10 and height 100 become 20 and
   * 200. On a parse error the callback stays queued.
   */
  @Override
  public void applySafeRegion(String safeRegion) {
    if (!safeRegionCallbacks.isEmpty()) {
      try {
        JSONObject safeRegionObj = new JSONObject(safeRegion);
        float x = TypedValue.applyDimension(1, safeRegionObj.getInt("x"), context.getResources().getDisplayMetrics());
        float y = TypedValue.applyDimension(1, safeRegionObj.getInt("y"), context.getResources().getDisplayMetrics());
        float width = TypedValue.applyDimension(1, safeRegionObj.getInt("width"), context.getResources().getDisplayMetrics());
        float height = TypedValue.applyDimension(1, safeRegionObj.getInt("height"), context.getResources().getDisplayMetrics());
        SafeRegionCallback safeRegionCallback = safeRegionCallbacks.poll();
        safeRegionCallback.onSafeRegion((int)y, (int)height);
      } catch (JSONException e) {
        Log.e("SAFEREGION", "Could not parse output of getSafeRegion().");
      }
    }
  }

  /**
   * Media events are accepted but not handled here.
   */
  @Override
  public void handle(MediaEventJ event)
  {
  }

  /**
   * Ad events are accepted but not handled here.
   */
  @Override
  public void handle(AdEventR event)
  {
  }

  @Override
  public void notifyItemLoaded(String playListJson) {
    jsEvents.commands.triggerEvent(PluginController.quote("itemLoaded"), PluginController.quote(playListJson));
  }

  @Override
  public void notifySubtitlesTracks(String playerId, JSONArray tracks, int selected) {
    jsEvents.send("subtitlesTracks", playerId, tracks, selected);
  }

  @Override
  public void notifySubtitlesChanged(String event, JSONArray tracks, int selected) {
    jsEvents.send("subtitlesTrackChanged", event, tracks, selected);
  }

  @Override
  public void notifyAudioTracks(String playerId, JSONArray tracks, int selected) {
    jsEvents.send("audioTracks", playerId, tracks, selected);
  }

  @Override
  public void notifyAudioTrackChanged(String playerId, JSONArray tracks, int selected) {
    jsEvents.send("audioTrackChanged", playerId, tracks, selected);
  }

  @Override
  public void notifyQualityLevels(String playerId, JSONArray qualities) {
    // Quality levels always go out with selected index 0; notifyQualityChanged carries the real
    // index.
    jsEvents.send("qualityLevels", playerId, qualities, 0);
  }

  @Override
  public void notifyQualityChanged(String playerId, JSONArray qualities, int selectedQualityIndex) {
    jsEvents.send("qualityChanged", playerId, qualities, selectedQualityIndex);
  }

  @Override
  public void notifyStateChange(String playerId, PlayerState state) {
    jsEvents.commands.triggerEvent(PluginController.quote("stateChange"), PluginController.quote(playerId), PluginController.quote(state.toString()));
  }

  @Override
  public void notifyPlaybackRate(String playerId, float playbackRate) {
    jsEvents.commands.triggerEvent(PluginController.quote("playbackRateChanged"), PluginController.quote(playerId), String.valueOf(playbackRate));
  }

  @Override
  public void notifySeeked(String event, double pos) {
    jsEvents.commands.triggerEvent(PluginController.quote("seeked"), PluginController.quote(event), String.valueOf(pos));
  }

  @Override
  public void notifySeekableRange(String playerId, double pos) {
    // The seekable range is always sent as starting at 0.0 and ending at `pos`.
    jsEvents.commands.triggerEvent(PluginController.quote("seekableRangeChanged"), PluginController.quote(playerId), "0.0", String.valueOf(pos));
  }

  /**
   * Unwraps nested ExoPlaybackExceptions down to the first cause that is not one, then maps it to
   * a PlayerError. The error code comes from the original exception. For example, an
   * ExoPlaybackException wrapping an InvalidResponseCodeException maps to cantPlayVideo.
   */
  @Override
  public void notifyError(String player, Exception error) {
    PluginController localPluginController = jsEvents;

    Throwable rootCause = error;
    while ((rootCause.getCause() != null) && ((rootCause instanceof ExoPlaybackException))) {
      rootCause = rootCause.getCause();
    }

    PlayerError jsParam;
    // A decoder init failure without codec info maps to cantPlayVideo; with codec info it maps to
    // technicalError.
    if ((rootCause instanceof MediaCodecRenderer.DecoderInitializationException)) {
      if (((MediaCodecRenderer.DecoderInitializationException)rootCause).codecInfo == null)
        jsParam = PlayerError.cantPlayVideo;
      else {
        jsParam = PlayerError.technicalError;
      }
    }
    else if ((rootCause instanceof MediaCodec.CryptoException))
      jsParam = PlayerError.protectedContent;
    else if ((rootCause instanceof IllegalArgumentException))
      jsParam = PlayerError.cantLoadPlayer;
    else if ((rootCause instanceof HlsPlaylistTracker.PlaylistStuckException))
      jsParam = PlayerError.liveStreamDown;
    else if ((rootCause instanceof UnrecognizedInputFormatException))
      jsParam = PlayerError.cantPlayVideo;
    else if ((rootCause instanceof HttpDataSource.InvalidResponseCodeException))
      jsParam = PlayerError.cantPlayVideo;
    else if ((rootCause instanceof HttpDataSource.HttpDataSourceException))
      jsParam = PlayerError.badConnection;
    else {
      jsParam = PlayerError.technicalError;
    }

    int errorCode = eventBus.getErrorCode(error);
    String jsParamName = jsParam.name();
    String errorCodeString = String.valueOf(errorCode);
    localPluginController.commands.triggerEvent(PluginController.quote("error"), PluginController.quote(player), PluginController.quote(jsParamName), PluginController.quote(errorCodeString));
  }

  /**
   * Sends a synthetic down event (action 0) and then an up event (action 1) at a quarter of the
   * view's width and height, and recycles both after dispatch.
   */
  @Override
  public void simulateTap() {
    float y = webView.getHeight() / 4;
    float x = webView.getWidth() / 4;
    long downTime = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), 0, x, y, 0);
    MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 1L, 1, x, y, 0);
    webView.onTouchEvent(down);
    webView.onTouchEvent(up);
    down.recycle();
    up.recycle();
  }
}
