package co.valmera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

/**
 * Runs the app against the backend stand-in, with its Rx work done in line on the test thread.
 */
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        NetworkClients.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopBackend() {
        // lets ButterKnife's click debouncing re-enable clicks (a static flag) for the next test
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        backend.stop();
        NetworkClients.instance = null;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs in through the login and OTP screens with the OTP the stand-in sent, and returns the
     * intent of the screen the login then opens.
     */
    protected Intent logIn(String identifier) {
        CheckUserActivity login = start(CheckUserActivity.class, new Intent());
        login.et_identifier.setText(identifier);
        login.btn_submit.performClick();
        Intent otpIntent = next(login);
        OtpActivity otp = start(OtpActivity.class, otpIntent);
        otp.et_otp.setText(backend.lastOtpSentTo(identifier));
        ((Button) otp.findViewById(R.id.btn_submit)).performClick();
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
        for (int i = 0; i < home.rv_drawer_options.getChildCount(); i++) {
            TextView row = (TextView) home.rv_drawer_options.getChildAt(i);
            if (row.getText().toString().equals(name)) {
                click(row);
                return next(home);
            }
        }
        throw new AssertionError("No drawer option " + name);
    }

    protected static void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit().clear().commit();
    }

    /**
     * Lets a search or check that waits for typing to pause (half a second) run.
     */
    protected static void afterTyping() throws InterruptedException {
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
