/*
 * Gives each Robolectric test a freshly started BackendServer and a cleared NetworkClients
 * singleton. RxJava's io, computation and Android main-thread schedulers are swapped for
 * trampoline, so subscriptions run in line on the calling thread. The helpers drive screens: start
 * builds an activity and click taps a view, and both then idle the main looper so posted work has
 * run before the test looks. logIn chains them through CheckUserActivity and OtpActivity. next
 * pops one started-activity intent per call. The @After idles, undoes the scheduler hooks, drops
 * the static snackbar manager and stops the backend.
 */
package co.valmera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity;
import co.valmera.app.ui.common.otp.OtpActivity;

import app.network.NetworkClients;

import backendstub.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the backend stand-in, with its Rx work done in line on the test thread.
 */
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Clearing the static instance means no client built in an earlier test is reused by this
        // one.
        NetworkClients.instance = null;
        // Trampoline runs each task on the calling thread, queued behind any task already running
        // there, so a chain subscribed inside a click finishes before performClick returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopBackend() {
        // lets ButterKnife's click debouncing re-enable clicks (a static flag) for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // The resets come after the idle above, so work the idle still runs keeps the trampoline
        // schedulers rather than being sent to other threads.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        forgetSnackbars();
        backend.stop();
        // Cleared on the way out as well, so a client built during this test is not reused
        // afterwards.
        NetworkClients.instance = null;
    }

    /**
     * Material's SnackbarManager is a static singleton: a snackbar of this test, whose timeout went
     * with this test's main looper, would stay "showing" and queue every later test's behind it.
     */
    private static void forgetSnackbars() {
        try {
            // Nulling the static singleton field by reflection drops the old manager and every
            // queued snackbar with it; if the Material library's class or field names differ, the
            // test fails with IllegalStateException.
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible; the idle after it lets whatever onCreate
        // posted run before the test reads the screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A click, and what the main thread does after it.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row at a position of a list, laid out as a screen would show it.
     */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, then the fixed 1000x2000 box lets the layout
        // manager bind rows; without a layout, findViewByPosition finds no row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Null for a position whose row does not fit in the 2000 pixels.
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static Intent next(Activity activity) {
        // Pops the oldest activity intent that activity started and that has not been read yet, or
        // returns null; two calls in a row return different intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs in through the login and OTP screens with the OTP the stand-in sent, and returns the
     * intent of the screen the login then opens.
     */
    protected Intent logIn(String identifier) {
        CheckUserActivity login = start(CheckUserActivity.class, new Intent());
        login.et_identifier.setText(identifier);
        // No idle follows this click: with trampoline schedulers the login request has already
        // finished inside performClick, so the OTP screen's intent is already queued.
        login.btn_submit.performClick();
        Intent otpIntent = next(login);
        OtpActivity otp = start(OtpActivity.class, otpIntent);
        // The OTP is what the backend recorded as sent to that identifier, so the submit above
        // must come first.
        otp.et_otp.setText(backend.lastOtpSentTo(identifier));
        ((Button) otp.findViewById(R.id.btn_submit)).performClick();
        // The OTP screen's result is handed to the login by hand, because the two activities were
        // built separately; the login then starts the next screen, which the final next returns.
        shadowOf(login).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return next(login);
    }

    /**
     * Taps the side-drawer option of that name on a home, and returns the intent it starts.
     */
    protected static Intent openDrawerOption(DrawerBaseActivity home, String name) {
        // room for every option
        home.rv_drawer_options.layout(0, 0, home.rv_drawer_options.getWidth(), 2000);
        // Only rows that are laid out exist as children, which is why the list is stretched to
        // 2000 pixels first; a name past them ends in the AssertionError.
        for (int i = 0; i < home.rv_drawer_options.getChildCount(); i++) {
            TextView row = (TextView) home.rv_drawer_options.getChildAt(i);
            // Exact, case-sensitive match on the whole row text.
            if (row.getText().toString().equals(name)) {
                click(row);
                return next(home);
            }
        }
        throw new AssertionError("No drawer option " + name);
    }

    /**
     * The message a screen shows last (a message that follows another shows once that one is gone).
     */
    protected static String shownMessage(Activity activity) {
        // A second of looper time lets snackbar animations run and a queued snackbar take its
        // turn; with no snackbar on screen, findViewById returns null and this throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Taps an item of the list dialog shown last.
     */
    protected static void clickDialogItem(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds a row view for the position because performItemClick needs one and the dialog's
        // list may not have laid rows out; the position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run what other threads post to it (a search's timer) until done holds,
     * for up to five seconds.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; it returns quietly if done never holds,
        // so callers must assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void logOut() {
        // Mode 0 is MODE_PRIVATE; clearing the whole file drops the stored access token and user
        // details, so the next screen finds no session.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit().clear().commit();
    }

    /**
     * Lets a search or check that waits for typing to pause (half a second) run.
     */
    protected static void afterTyping() throws InterruptedException {
        // 700 ms leaves 200 ms of slack over the half-second pause before idling runs what the
        // timer posted.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
