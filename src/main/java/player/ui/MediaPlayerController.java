/*
 * Builds, runs and tears down one ExoPlayer-backed PlaybackEngine at a time, and keeps its video
 * view, subtitle view and caption style in step with it. preparePlayer resolves the stream type,
 * DRM callback and data source for a URL, wraps the new player, registers this controller for
 * size, cue and state events, and attaches any stored analytics listener. Pause, suspend, resume
 * and release move shared state (paused, suspended, savedPosition, mediaUrl and the view fields)
 * between calls. preparePlayer refuses to run while a player exists, so releasePlayer must come
 * first. View changes are posted to handler, and an audio capabilities change rebuilds the player
 * in place.
 */
package player.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.DummySurface;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;
import com.longtailvideo.jwplayer.player.render.view.SurfaceRenderView;
import com.longtailvideo.jwplayer.player.render.view.TextureRenderView;

import player.ads.FullscreenEvent;
import player.ads.MediaTypeEvent;
import player.ads.listeners.FullscreenListener;
import player.ads.listeners.MediaTypeListener;
import player.captions.CaptionStyle;
import app.video.core.config.CaptionStyleProvider;
import app.player.EventBridge;
import player.core.PlayerControls;
import app.player.PlayerListener;
import app.video.core.player.js.PlayerLifecycleSource;
import player.events.CueListener;
import player.events.PlayerCreatedListener;
import player.events.PlayerStateListener;
import app.video.core.model.playlist.PlaylistItem;
import player.playlist.model.PlaylistTrack;
import player.ui.render.SurfaceReadyListener;
import player.ui.render.view.VideoSurface;
import player.util.ColorUtil;
import app.video.core.util.DeviceUtil;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Main player controller
 */
public class MediaPlayerController
        implements AudioCapabilitiesReceiver.Listener, PlayerControls, CueListener,
        PlayerStateListener, MediaTypeListener, FullscreenListener, PlaybackController {

    /**
     * Shared by every controller: the constructor installs it as the JVM-wide default
     * CookieHandler, and the policy below accepts cookies only from the server that sent them.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public final Context context;
    public final JWPlayerView playerView;

    public final Handler handler;
    public final EventBridge config;
    /**
     * The audio capabilities receiver, registered and unregistered only through setActive; started
     * records whether it is currently registered.
     */
    public final AudioCapabilitiesReceiver eventDispatcher;
    /**
     * Null whenever no player is built: assigned only in preparePlayer and cleared in
     * releasePlayer.
     */
    public PlaybackEngine player;

    public VideoSurface videoView;
    public AspectRatioFrameLayout videoContainer;
    public SubtitleView subtitleView;

    /**
     * A fresh latch with a count of one for each build in preparePlayer, counted down right after
     * the new engine is assigned to player.
     */
    public CountDownLatch preparedLatch;
    public PlayerCreatedListener playerListener;

    public AnalyticsListener metadataOutput;
    public PlayerListener playerSession;

    public boolean started;

    /**
     * -1 means no suspended position; suspendPlayer stores milliseconds here, and resumePlayer
     * seeks to them and resets this to -1.
     */
    public int savedPosition = -1;
    public boolean paused;
    /**
     * Set by handle(FullscreenEvent) and read by updateCaptionPadding.
     */
    public boolean fullscreen;
    public Map<String, String> requestHeaders;
    public ExoPlayerSettings exoSettings;
    /**
     * Kept so onAudioCapabilitiesChanged can rebuild with the same URL; releasePlayer clears it,
     * which is why that method copies it first.
     */
    public String mediaUrl;
    /**
     * True between suspendPlayer and resumePlayer; while it is set, preparePlayer adds no video
     * view.
     */
    public boolean suspended;
    /**
     * This one listener is attached to every video view made by addVideoView and detached in
     * releaseSurface.
     */
    public SurfaceReadyListener surfaceListener = new VideoSurfaceCallback(this);

    public MediaPlayerController(
            Context context,
            JWPlayerView playerView,
            Handler handler,
            EventBridge config,
            ExoPlayerSettings settings,
            PlayerLifecycleSource lifecycleSource) {

        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.config = config;
        this.exoSettings = settings;

        eventDispatcher = new AudioCapabilitiesReceiver(context, this);

        // setActive only acts on a state change, so this first call always reaches
        // eventDispatcher.register() exactly once per instance.
        setActive(true);

        // The reference check skips reinstalling when another controller has already made the
        // shared manager the default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Registered as a MediaTypeListener, which routes media type events to
        // handle(MediaTypeEvent).
        lifecycleSource.register((MediaTypeListener) this);
    }

    /**
     * These static accessors read the given controller's fields directly.
     */
    public static CountDownLatch getPreparedLatch(MediaPlayerController controller) {
        return controller.preparedLatch;
    }

    public static PlaybackEngine getPlayer(MediaPlayerController controller) {
        return controller.player;
    }

    public static VideoSurface getVideoView(MediaPlayerController controller) {
        return controller.videoView;
    }

    /**
     * Idempotent: repeated calls with the same value do nothing. register() and unregister() run only on a
     * false/true transition.
     */
    public final void setActive(boolean active) {
        if (active && !started) {
            eventDispatcher.register();

            this.started = true;
            return;
        }

        if (!active && started) {
            eventDispatcher.unregister();

            this.started = false;
        }
    }

    /**
     * Runs on handler through postAddVideoView. The view is a TextureRenderView when
     * fallbackTextureView is set, otherwise a SurfaceRenderView. It sits inside an
     * AspectRatioFrameLayout that takes its resize mode from onVideoSizeChanged, and index 0 keeps
     * it beneath the subtitle view.
     */
    private void addVideoView(boolean fallbackTextureView) {
        // -1 is MATCH_PARENT for both width and height, here and in addSubtitleView.
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(-1, -1);
        videoParams.gravity = Gravity.CENTER;

        this.videoContainer = new AspectRatioFrameLayout(context);
        this.videoContainer.setLayoutParams(videoParams);

        this.videoView = fallbackTextureView
                ? new TextureRenderView(context)
                : new SurfaceRenderView(context);
        this.videoView.getView().setLayoutParams(videoParams);

        this.videoView.setSurfaceReadyListener(surfaceListener);

        this.videoContainer.addView(this.videoView.getView());
        playerView.addView(this.videoContainer, 0);
    }

    /**
     * Runs on handler; index 1 puts captions above the video container, which preparePlayer posts
     * first when it needs one.
     */
    private void addSubtitleView() {
        FrameLayout.LayoutParams captionParams = new FrameLayout.LayoutParams(-1, -1);
        captionParams.gravity = Gravity.CENTER;

        this.subtitleView = new com.google.android.exoplayer2.ui.SubtitleView(context);
        this.subtitleView.setLayoutParams(captionParams);

        playerView.addView(this.subtitleView, 1);
    }

    /**
     * Removes only the container from the player view; the videoContainer field keeps its
     * reference.
     */
    private void removeVideoView() {
        if (this.videoContainer != null)
            playerView.removeView(this.videoContainer);
    }

    /**
     * Only legacy devices hide the view (see handle(MediaTypeEvent)), so only there is it made
     * visible again.
     */
    public final void showVideoView() {
        if (DeviceUtil.isLegacyDevice()
                && videoView != null) {
            videoView.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * RESIZE_MODE_FILL stretches the video to the container and ignores the aspect ratio, unlike
     * fit, which letterboxes, and zoom, which crops.
     */
    private void fillVideo() {
        this.videoContainer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    }

    private void fitToAspectRatio(float videoAspectRatio) {
        this.videoContainer.setAspectRatio(videoAspectRatio);
        this.videoContainer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    private void zoomToAspectRatio(float videoAspectRatio) {
        this.videoContainer.setAspectRatio(videoAspectRatio);
        this.videoContainer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    /**
     * Legacy devices keep their video view for the life of the controller. Elsewhere the listener
     * is detached before the view is removed, and the field is nulled so that preparePlayer or
     * resumePlayer builds a new view; removing the container is posted to handler.
     */
    public final void releaseSurface() {
        if (DeviceUtil.isLegacyDevice()) {
            return;
        }

        if (videoView != null) {
            videoView.setSurfaceReadyListener(null);
            videoContainer.removeView(videoView.getView());

            videoView = null;
        }

        handler.post(this::removeVideoView);
    }

    /**
     * ** ACTIVITY LIFECYCLE EVENTS **
     */

    @Override
    public final void pausePlayer() {
        // startPlayer clears paused. Until then, preparePlayer builds nothing and
        // only returns the current player.
        paused = true;

        // Stops audio capabilities callbacks while paused.
        setActive(false);

        // true also releases the video surface, unlike the rebuild in onAudioCapabilitiesChanged, which keeps it.
        releasePlayer(true);
    }

    @Override
    public final void startPlayer() {
        // Only clears the flag and re-registers the receiver; no player is built here, a later
        // preparePlayer call does that.
        paused = false;
        setActive(true);
    }

    @Override
    public final void showPlayer() {
        showVideoView();
    }

    /**
     * ** CALLBACK LISTENERS + HANDLERS **
     */

    public final void postCues(final List<Cue> cues) {
        // Cues are applied on handler; null clears the subtitle view, as preparePlayer does for
        // each new player.
        handler.post(() -> updateCues(cues));
    }

    public final void postAddVideoView(final boolean fallbackTextureView) {
        handler.post(() -> addVideoView(fallbackTextureView));
    }

    /**
     * Cues that arrive before the subtitle view is added are dropped; when a view exists,
     * playerSession is called, so it must be set by then.
     */
    private void updateCues(List<Cue> cues) {
        if (subtitleView != null) {
            playerSession.attachPlayer(this);
            subtitleView.setCues(cues);
        }
    }

    /**
     * ** PLAYER LISTENERS **
     */

    @Override
    public final void setPlayerSession(PlayerListener wrapper) {
        this.playerSession = wrapper;
    }

    @Override
    public final void setPlayerListener(PlayerCreatedListener listener) {
        this.playerListener = listener;
    }

    @Override
    public final void onCues(List<Cue> cues) {
        postCues(cues);
    }

    @Override
    public final void setMetadataOutput(AnalyticsListener metadataOutput) {
        // Swaps the analytics listener on the live player, if there is one, and stores it so
        // preparePlayer attaches it to every later player; passing null just detaches the old one.
        if (this.player != null) {
            if (this.metadataOutput != null) {
                player.getListeners().removeAudioDebugListener(this.metadataOutput);
            }

            if (metadataOutput != null) {
                player.getListeners().addAudioDebugListener(metadataOutput);
            }
        }

        this.metadataOutput = metadataOutput;
    }

    @Override
    public final void setCaptionStyle(CaptionStyleProvider styleProvider) {
        // A style set before preparePlayer's posted addSubtitleView has run is not applied.
        if (subtitleView == null)
            return;

        CaptionStyle captionStyle = styleProvider.getCaptionStyle();
        // A missing style is replaced by the builder's defaults and written back, so later calls
        // read the same object.
        if (captionStyle == null) {
            final CaptionStyle.CaptionStyleBuilder builder = new CaptionStyle.CaptionStyleBuilder();
            captionStyle = builder.build();
            styleProvider.setCaptionStyle(captionStyle);
        }

        // assign text attributes from config
        int textColor = CaptionStyleCompat.DEFAULT.foregroundColor;
        // Opacity is a percentage scaled to an 8-bit alpha with integer division: 50 gives
        // 50*255/100 = 127, which the shift below turns into 0x7F000000. The RGB part comes from
        // parseColor, which receives the hex string and the default's RGB.
        int textOpacity = captionStyle.getTextOpacity() * 255 / 100;

        int color = textColor & 0x00ffffff;
        String hex = captionStyle.getTextColor();
        color = ColorUtil.parseColor(hex, color);

        int textColorWithOpacity = color | (textOpacity << 24);

        // assign background attributes from config
        int bgColor = CaptionStyleCompat.DEFAULT.backgroundColor;
        // Same percent-to-alpha scaling and color parsing as the text color; the window color
        // below follows the same steps.
        int bgOpacity = captionStyle.getBackgroundOpacity() * 255 / 100;

        color = bgColor & 0x00ffffff;
        hex = captionStyle.getBackgroundColor();
        color = ColorUtil.parseColor(hex, color);

        int bgColorWithOpacity = color | (bgOpacity << 24);

        // assign window attributes from config
        int windowColor = CaptionStyleCompat.DEFAULT.windowColor;
        int windowOpacity = captionStyle.getWindowOpacity() * 255 / 100;

        color = windowColor & 0x00ffffff;
        hex = captionStyle.getWindowColor();
        color = ColorUtil.parseColor(hex, color);

        int windowColorWithOpacity = color | (windowOpacity << 24);

        // assign edge type for given value, unknown values keep the default
        int edgeType = CaptionStyleCompat.DEFAULT.edgeType;
        // 2 and 0 are CaptionStyleCompat's EDGE_TYPE_DROP_SHADOW and EDGE_TYPE_NONE, so "uniform"
        // draws no edge, the same as "none".
        switch (captionStyle.getEdgeType()) {
            case "dropshadow":
                edgeType = 2;
                break;
            case "uniform":
            case "none":
                edgeType = 0;
                break;
            default:
                break;
        }
        // edge color is taken from the default style
        int edgeColor = CaptionStyleCompat.DEFAULT.edgeColor;

        // Splitting and recombining the RGB and alpha bytes yields the default edge color
        // unchanged.
        int edgeColorWithOpacity = (edgeColor & 0x00ffffff) | (edgeColor >>> 24 << 24);

        Typeface typeface = CaptionStyleCompat.DEFAULT.typeface;

        CaptionStyleCompat style =
                new CaptionStyleCompat(
                        textColorWithOpacity,
                        bgColorWithOpacity,
                        windowColorWithOpacity,
                        edgeType,
                        edgeColorWithOpacity,
                        typeface
                );

        subtitleView.setStyle(style);
        // The text size is taken as density-independent pixels.
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, captionStyle.getTextSize());
    }

    @Override
    public final void updateCaptionPadding(int offset, int size) {
        View captionView = subtitleView;
        if (captionView != null) {
            // Padding is the share of the view height left below size + offset, cut to an eighth
            // outside fullscreen. With a height of 1000, a size of 100 and an offset of 50, it is
            // 1 - 0.15 = 0.85 in fullscreen and 0.10625 otherwise.
            float padding = 1f - ((float) (size + offset) / captionView.getHeight());

            // takes fullscreen state into consideration while padding subtitles
            if (!fullscreen) {
                padding /= 8.f;
            }

            if (subtitleView != null) {
                subtitleView.setBottomPaddingFraction(padding);
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {

        new StringBuilder("onVideoSizeChanged(").append(width).append(", ").append(height).append(", ")
                .append(unappliedRotationDegrees).append(", ").append(pixelWidthHeightRatio).append(")");

        // A zero height falls back to a ratio of 1, which avoids dividing by zero; 1920x1080 gives
        // about 1.78.
        float videoAspectRatio = (height == 0) ? 1 : (float) width / height;

        // Layout changes are posted to handler. "uniform" falls through to "none", so both fit,
        // and unknown modes leave the container as it is.
        switch (config.settings.getAspectMode()) {

            case "exactfit":
                handler.post(this::fillVideo);
                break;
            case "uniform":

            case "none":
                handler.post(() -> fitToAspectRatio(videoAspectRatio));
                break;
            case "fill":
                handler.post(() -> zoomToAspectRatio(videoAspectRatio));
                break;
            default:
                break;
        }
    }

    /**
     * State, reset and error events are received but not acted on here.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onPlayerError(Exception exception) {
    }

    /**
     * Returns an adapter for the first playlist item whose own file, or any of whose track files,
     * equals the URL ignoring case; an item's file is checked before its tracks. It returns null
     * when there is no playlist or no match, and that null goes on to createDrmSessionManager.
     */
    public final MediaDrmCallback findDrmSourceFactory(String mediaUrl) {
        List<PlaylistItem> playlist = this.config.settings.getPlaylist();

        if (playlist != null) {
            for (PlaylistItem item : playlist) {
                if (item.getFile() != null && item.getFile().equalsIgnoreCase(mediaUrl)) {
                    return new DrmCallbackAdapter(item.getDrmProvider());
                }

                List<PlaylistTrack> tracks = item.getTracks();
                for (PlaylistTrack track : tracks) {
                    if (mediaUrl.equalsIgnoreCase(track.getFile())) {
                        return new DrmCallbackAdapter(item.getDrmProvider());
                    }
                }
            }
        }

        return null;
    }

    public static DrmSessionManager createDrmSessionManager(
            MediaDrmCallback drmCallback) {

        DefaultDrmSessionManager drmSessionManager = null;

        // Any Throwable is swallowed and null is returned. That null goes straight to the media
        // source factory, which then keeps its own default.
        try {
            drmSessionManager
                    = new DefaultDrmSessionManager.Builder().build(drmCallback);
        } catch (Throwable ignore) { }

        return drmSessionManager;
    }

    /**
     * ** PLAYER SETUP **
     */

    @Override
    public final PlaybackEngine preparePlayer(
            String mediaUrl,
            boolean playWhenReady,
            long position,
            boolean withListener,
            int type,
            Map<String, String> requestHeaders,
            float playbackSpeed) {

        // While paused, nothing is built and the current player is returned; pausePlayer released
        // it, so that is null until startPlayer runs and preparePlayer is called again.
        if (!paused) {
            new StringBuilder("preparePlayer() - media url: ").append(mediaUrl).append(" callback - ").append(withListener);

            // Callers must release first; onAudioCapabilitiesChanged does so before calling back
            // in.
            if (player != null) {
                throw new IllegalStateException("There is still an active player for this MediaPlayerController!");
            }

            this.mediaUrl = mediaUrl;
            this.requestHeaders = requestHeaders;
            this.preparedLatch = new CountDownLatch(1);

            // No view is added while suspended; resumePlayer adds it instead.
            if (videoView == null && !suspended) {
                postAddVideoView(config.settings.useTextureView());
            }

            if (subtitleView == null) {
                handler.post(this::addSubtitleView);
            }

            MediaDrmCallback drmSourceFactory = findDrmSourceFactory(mediaUrl);

            final boolean cacheEnabled = this.config.settings.isCacheEnabled();

            // The bandwidth meter feeds only the media data source below; the SmoothStreaming and
            // DASH manifest sources get null instead.
            DefaultBandwidthMeter bandwidthMeterTransferListener = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // mediaTracker is shared: it hears media source and DRM events here, and
            // PlayerEventDispatcher adds it to the player as an analytics listener.
            PlayerAnalyticsListener mediaTracker
                    = new PlayerAnalyticsListener(trackSelector);
            Uri media = Uri.parse(mediaUrl);

            DrmSessionManager drmSessionManager = createDrmSessionManager(drmSourceFactory);

            final boolean allowChunklessPreparation
                    = exoSettings.isChunkLessPreparationEnabled();

            // the inferred content type is mapped onto this controller's own type codes
            if (type == -1) {
                // ExoPlayer reports DASH as 0, SmoothStreaming as 1, HLS as 2 and anything else as
                // other; here 0 means SmoothStreaming and 1 means DASH, so the first two swap. A
                // URL ending in .mpd infers DASH (0) and becomes type 1.
                switch (Util.inferContentType(media)) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 0;
                        break;
                    case 2:
                        type = 2;
                        break;
                    default:
                        type = 3;
                        break;
                }
            }

            final DataSource.Factory dataSourceFactory;
            final MediaSource mediaSource;

            // Asset URLs read through AssetDataSourceFactory, and all others go through
            // DataSourceFactoryProvider with the headers, bandwidth meter and cache flag;
            // SmoothStreaming and DASH manifests always use the provider.
            if (media.toString().startsWith("asset:///")) {
                dataSourceFactory = new AssetDataSourceFactory(context);
            } else {
                dataSourceFactory = DataSourceFactoryProvider.create(context, requestHeaders, bandwidthMeterTransferListener, cacheEnabled);
            }

            switch (type) {
                case 0:
                    mediaSource = new SsMediaSource.Factory(
                            new DefaultSsChunkSource.Factory(dataSourceFactory),
                            DataSourceFactoryProvider.create(context, requestHeaders, null, cacheEnabled))
                            .setDrmSessionManager(drmSessionManager)
                            .createMediaSource(media);
                    break;
                case 1:
                    mediaSource = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(dataSourceFactory),
                            DataSourceFactoryProvider.create(context, requestHeaders, null, cacheEnabled))
                            .setDrmSessionManager(drmSessionManager)
                            .createMediaSource(media);
                    break;
                // HLS uses one factory for playlists and segments, and chunkless preparation
                // follows the ExoPlayer settings.
                case 2: {
                    HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                    hlsFactory.setAllowChunklessPreparation(allowChunklessPreparation);
                    mediaSource = hlsFactory.setDrmSessionManager(drmSessionManager).createMediaSource(media);
                    break;
                }
                // Progressive streams are parsed by the default extractor set.
                case 3: {
                    ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                    extractorFactory.setExtractorsFactory(new DefaultExtractorsFactory());
                    mediaSource = extractorFactory.setDrmSessionManager(drmSessionManager).createMediaSource(media);
                    break;
                }
                // Reached only for an explicit type outside 0 to 3, since inference always yields
                // one of them.
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }

            mediaSource.addEventListener(handler, mediaTracker);
            mediaSource.addDrmEventListener(handler, mediaTracker);

            LoadControl loadControl = exoSettings.getLoadControl();

            SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(
                    context,
                    new DefaultRenderersFactory(context))
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();

            exoPlayer.prepare(mediaSource);

            // This local shadows the eventDispatcher field, which stays the audio capabilities
            // receiver.
            PlayerEventDispatcher eventDispatcher = new PlayerEventDispatcher(exoPlayer, mediaTracker);

            player = new ExoPlaybackEngine(exoPlayer, eventDispatcher, trackSelector);

            // Counted down once player is assigned, before speed, listeners and playback are set
            // up.
            preparedLatch.countDown();
            player.setPlaybackSpeed(playbackSpeed);
            player.setAutoPlay(playWhenReady);
            player.getListeners().addPlayerListener(this);
            player.getListeners().addTextListener(this);

            if (metadataOutput != null)
                player.getListeners().addAudioDebugListener(this.metadataOutput);

            // A positive position goes to setStartPosition; 0 or less calls prepare() instead.
            if (position > 0) {
                player.setStartPosition(position);
            } else {
                player.prepare();
            }

            // A surface is attached only when a view already exists and its surface is valid;
            // otherwise none is set here.
            if (videoView != null) {
                Surface surface = videoView.getSurface();
                if (surface.isValid()) {
                    player.setSurface(surface);
                }
            }

            player.play();

            // releasePlayer removes this controller from the item registry again.
            playerSession.getItemRegistry().addItemListener(this);

            postCues(null);

            // withListener decides whether PlayerCreatedListener hears of the new player;
            // onAudioCapabilitiesChanged passes true.
            if (playerListener != null && withListener) {
                playerListener.onPlayerCreated(player);
            }

            return player;
        }

        return player;
    }

    /**
     * ** PLAYER CONTROLS **
     */

    /**
     * Suspends the player and frees up resources
     */
    @Override
    public final void suspendPlayer() {
        // Does nothing without a player. The position is narrowed to int milliseconds. Off legacy
        // devices, the player is moved onto a DummySurface before the view's surface is released.
        if (player != null) {
            this.suspended = true;
            this.savedPosition = (int) player.getCurrentPosition();

            if (!DeviceUtil.isLegacyDevice()) {
                player.setSurface(DummySurface.newInstanceV17(context, false));
                releaseSurface();
            }
        }
    }

    /**
     * Resumes a suspended player
     */
    @Override
    public final void resumePlayer() {
        // Acts only after suspendPlayer: it seeks window 0 to the saved position and, off legacy
        // devices, re-adds the video view that suspendPlayer released.
        if (suspended) {
            if (player != null) {
                player.seekTo(0, savedPosition);
            }

            if (videoView == null
                    && !DeviceUtil.isLegacyDevice()) {
                postAddVideoView(config.settings.useTextureView());
            }

            savedPosition = -1;
            suspended = false;
        }
    }

    @Override
    public final void releasePlayer(boolean clearVideoSurface) {
        // mediaUrl is cleared even when no player exists.
        mediaUrl = null;

        if (player != null) {
            player.release();
            player = null;
        }

        if (playerSession != null) {
            playerSession.getItemRegistry().removeItemListener((FullscreenListener) this);
        }

        // false keeps the video view for an immediate rebuild.
        if (clearVideoSurface) {
            releaseSurface();
        }
    }

    /**
     * Rebuilds the player, keeping its play state and position.
     */
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities capabilities) {
        if (player == null) {
            return;
        }

        // Play state, position and URL are read before releasePlayer clears them. The rebuild
        // passes type -1, so the type is inferred again from the URL, and it resets the speed to
        // 1.0.
        boolean autoPlay = player.isPlaying();
        long position = player.getCurrentPosition();
        String url = mediaUrl;

        releasePlayer(false);

        preparePlayer(url, autoPlay, position, true, -1, requestHeaders, 1.0f);
    }

    @Override
    public void handle(MediaTypeEvent event) {
        // On legacy devices, a JavaScript media type hides the video view and schedules
        // PlaybackRetryTask 1 ms later; showVideoView makes the view visible again.
        if ("application/javascript".equals(event.getMimeType())) {
            if (DeviceUtil.isLegacyDevice()) {
                videoView.getView().setVisibility(View.GONE);
                handler.postDelayed(new PlaybackRetryTask(this), 1);
            }
        }
    }

    @Override
    public void handle(FullscreenEvent event) {
        // The flag feeds updateCaptionPadding; playerSession must be set before any fullscreen
        // event arrives.
        this.fullscreen = event.isFullscreen();
        this.playerSession.attachPlayer(this);
    }
}
