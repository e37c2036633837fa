/*
 * Switches a player view into and out of fullscreen inside its activity by combining four steps:
 * an orientation request, system UI visibility flags, a one-shot rotation sensor, and a walk up
 * the view tree that hides sibling views and stretches every ancestor. The fullscreen flag is the
 * shared state that the sensor and visibility callbacks read, and they reach the controller's
 * other fields through the static accessors. Timed work goes through a handler on the main looper,
 * so posted runnables run on the UI thread. onPause and onDestroy switch the sensor off, and
 * onResume re-hides the bars and re-arms it.
 */
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.KeyCharacterMap;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.longtailvideo.jwplayer.JWPlayerView;

import video.player.core.playback.PlayerListener;

import java.util.Map;
import java.util.WeakHashMap;

public class FullscreenController implements FullscreenView {

    public JWPlayerView playerView;
    /**
     * Posted 4000 ms after the bars reappear below API 19; it calls resetSystemUi to hide them
     * again.
     */
    public Runnable reapplyRunnable = new RefreshRunnable(this);
    public OrientationEventListener orientationListener;
    public View decorView;
    public Handler handler;
    public Runnable orientationRunnable;
    public View.OnSystemUiVisibilityChangeListener uiVisibilityListener;
    public Context context;
    public PlayerListener listener;
    /**
     * Used only below API 19, where it decides whether the layout flags are added when the bars
     * are hidden.
     */
    public boolean hasHardwareKeys;
    /**
     * Read by enableOrientationSensor, which sets it back to true after every call.
     */
    public boolean autoRotate = true;
    public boolean fullscreen;
    /**
     * Snapshot taken when fullscreen was entered; null when there are no layout changes left to
     * undo.
     */
    public ViewState savedViews = null;

    public FullscreenController(Activity context, JWPlayerView playerView) {
        this.context = context;
        // Bound to the main looper so runnables posted by the listeners run on the UI thread.
        handler = new Handler(this.context.getMainLooper());
        this.playerView = playerView;
        decorView = context.getWindow().getDecorView();
        uiVisibilityListener = new SystemUiVisibilityListener(this);
        orientationRunnable = new ReleaseOrientationRunnable(this);
        orientationListener = new SensorRotationListener(this, this.context);
    }

    /**
     * These static hooks let the runnables and listeners in this package reach the controller's
     * state.
     */
    public static void refresh(FullscreenController controller) {
        controller.resetSystemUi();
    }

    public static PlayerListener getListener(FullscreenController controller) {
        return controller.listener;
    }

    public static Runnable getReapplyRunnable(FullscreenController controller) {
        return controller.reapplyRunnable;
    }

    public static Handler getHandler(FullscreenController controller) {
        return controller.handler;
    }

    public static Context getContext(FullscreenController controller) {
        return controller.context;
    }

    public static Runnable getOrientationRunnable(FullscreenController controller) {
        return controller.orientationRunnable;
    }

    public static OrientationEventListener getOrientationListener(FullscreenController controller) {
        return controller.orientationListener;
    }

    @Override
    public void applyLayoutParams(ViewGroup.LayoutParams params) {
    }

    @Override
    public void onDestroy() {
        orientationListener.disable();
    }

    /**
     * Called from FullscreenHelper.attachView; the listener may be null, and
     * SystemUiVisibilityListener checks for that before using it.
     */
    public void attach(PlayerListener listener, boolean hasHardwareKeys) {
        this.listener = listener;
        this.hasHardwareKeys = hasHardwareKeys;
    }

    @Override
    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    @Override
    public void setHasHardwareKeys(boolean hasKeys) {
        hasHardwareKeys = hasKeys;
    }

    @Override
    public void onResume() {
        // The bars may have come back while the activity was paused, so they are hidden again if
        // still fullscreen.
        resetSystemUi();
        if (autoRotate) {
            enableOrientationSensor();
        }
    }

    @Override
    public void onPause() {
        orientationListener.disable();
    }

    @Override
    public void exitFullscreen() {
        applyFullscreen(false);
    }

    @Override
    public void enterFullscreen() {
        applyFullscreen(true);
    }

    public final void applyFullscreen(boolean fullscreen) {
        // Stored first because resetSystemUi and SensorRotationListener read this flag to decide
        // what to do.
        this.fullscreen = fullscreen;
        setOrientation(fullscreen);
        setImmersiveMode(fullscreen);
        // Re-armed on every switch so the next matching device rotation releases the forced
        // orientation.
        enableOrientationSensor();
        applyFullscreenLayout(fullscreen);
    }

    // Restores the saved view hierarchy; when entering fullscreen, hides the siblings of the
    // player and each of its ancestors and stretches them to match their parents.
    public void applyFullscreenLayout(boolean fullscreen) {
        View view;
        // Undoes any earlier fullscreen layout first, so entering twice re-saves the original
        // values rather than the already stretched ones.
        if (savedViews != null) {
            view = playerView;
            while (true) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    for (int i = group.getChildCount() - 1; i >= 0; i--) {
                        // Only children recorded in the snapshot are restored; views added since
                        // then keep their current visibility.
                        if (group.getChildAt(i) != view && savedViews.visibilities.containsKey(group.getChildAt(i))) {
                            group.getChildAt(i).setVisibility(savedViews.visibilities.get(group.getChildAt(i)).intValue());
                        }
                    }
                }
                if (savedViews.layouts.containsKey(view)) {
                    ViewState.LayoutSnapshot snapshot = savedViews.layouts.get(view);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = snapshot.width;
                    lp.height = snapshot.height;
                    view.setLayoutParams(lp);
                    view.setPadding(snapshot.paddingLeft, snapshot.paddingTop, snapshot.paddingRight, snapshot.paddingBottom);
                    // On API 17 and later relative padding is set as well, so start and end
                    // padding come back for layout-direction-aware resolution.
                    if (Build.VERSION.SDK_INT >= 17) {
                        view.setPaddingRelative(snapshot.paddingStart, snapshot.paddingTop, snapshot.paddingEnd, snapshot.paddingBottom);
                    }
                }
                // The walk ends at the decor view, whose parent is the window's view root rather
                // than a View.
                if (!(parent instanceof View)) {
                    break;
                }
                view = (View) parent;
            }
            // Cleared so that the next call finds nothing left to restore.
            savedViews = null;
        }
        if (fullscreen) {
            view = playerView;
            ViewState viewState = new ViewState();
            while (true) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    for (int i = group.getChildCount() - 1; i >= 0; i--) {
                        if (group.getChildAt(i) != view) {
                            // Each sibling's visibility is saved before it is hidden; weak keys
                            // mean views that drop out of use are not held by the snapshot.
                            viewState.visibilities.put(group.getChildAt(i), Integer.valueOf(group.getChildAt(i).getVisibility()));
                            group.getChildAt(i).setVisibility(8);
                        }
                    }
                }
                // Each view from the player up to the decor view is snapshotted before its size
                // and padding are overwritten.
                viewState.layouts.put(view, new ViewState.LayoutSnapshot(view));
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = -1;
                lp.height = -1;
                view.setLayoutParams(lp);
                view.setPadding(0, 0, 0, 0);
                if (Build.VERSION.SDK_INT >= 17) {
                    view.setPaddingRelative(0, 0, 0, 0);
                }
                if (!(parent instanceof View)) {
                    break;
                }
                view = (View) parent;
            }
            savedViews = viewState;
        }
    }

    /**
     * Only ever hides the bars; when not fullscreen it leaves them as they are.
     */
    public final void resetSystemUi() {
        if (fullscreen) {
            setSystemUiFlags(false);
        }
    }

    /**
     * show=true clears every flag by setting 0; otherwise the hiding flags are picked by API
     * level.
     */
    public final void setSystemUiFlags(boolean show) {
        int visFlags;
        if (show) {
            visFlags = 0;
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Sticky immersive mode lets the bars reappear on a swipe and hide again by
            // themselves, so no visibility listener is needed here.
            visFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            // Example below API 19: with hasHardwareKeys true and both back and home keys present,
            // the result is LAYOUT_FULLSCREEN | FULLSCREEN only.
            if (hasHardwareKeys) {
                visFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                visFlags = View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(3);
            // Without physical back and home keys the on-screen navigation bar is hidden too
            if (!hasBackKey || !hasHomeKey) {
                visFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                if (hasHardwareKeys) {
                    visFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                }
            }
        }
        decorView.setSystemUiVisibility(visFlags);
    }

    public void enableOrientationSensor() {
        // canDetectOrientation is false when no usable sensor exists, and then nothing is enabled;
        // a false autoRotate skips exactly one enable and then reverts to true.
        if ((autoRotate) && (orientationListener.canDetectOrientation())) {
            orientationListener.enable();
        }
        //Enable auto-rotate by default
        if (!autoRotate) {
            autoRotate = true;
        }
    }

    public void setImmersiveMode(boolean fullscreen) {
        setSystemUiFlags(!fullscreen);
        // Below API 19 there is no sticky mode, so a visibility listener is registered to re-hide
        // the bars after they return, and it is removed on exit.
        if (Build.VERSION.SDK_INT < 19) {
            if (fullscreen) {
                decorView.setOnSystemUiVisibilityChangeListener(uiVisibilityListener);
            } else {
                decorView.setOnSystemUiVisibilityChangeListener(null);
            }
        }
    }

    public void setOrientation(boolean fullscreen) {
        Activity activity = (Activity) context;
        // Example: display rotation 3 (ROTATION_270) requests reverse landscape (8), any other
        // rotation requests landscape (0), and leaving fullscreen requests portrait (1).
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (fullscreen) {
            if (rotation != 3) {
                activity.setRequestedOrientation(0);
            } else {
                activity.setRequestedOrientation(8);
            }
        } else {
            activity.setRequestedOrientation(1);
        }
    }

    /**
     * Per-view record of what applyFullscreenLayout changed, so the same views can be put back.
     */
    static final class ViewState {

        public Map<View, LayoutSnapshot> layouts;
        public Map<View, Integer> visibilities;

        public ViewState() {
            layouts = new WeakHashMap<>();
            visibilities = new WeakHashMap<>();
        }

        /**
         * Start and end padding stay 0 below API 17 and are read back only on API 17 and later.
         */
        static final class LayoutSnapshot {

            public int width;
            public int height;
            public int paddingTop;
            public int paddingRight;
            public int paddingBottom;
            public int paddingLeft;
            public int paddingStart;
            public int paddingEnd;

            public LayoutSnapshot(View view) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                width = layoutParams.width;
                height = layoutParams.height;
                paddingTop = view.getPaddingTop();
                paddingRight = view.getPaddingRight();
                paddingBottom = view.getPaddingBottom();
                paddingLeft = view.getPaddingLeft();
                if (Build.VERSION.SDK_INT >= 17) {
                    paddingStart = view.getPaddingStart();
                    paddingEnd = view.getPaddingEnd();
                }
            }
        }
    }
}
