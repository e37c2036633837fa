/*
 * Tests BasePresenter.handleError with a real AppRepositoryImpl whose HTTP calls go to a
 * MockWebServer. Each failure is made by queueing one response and calling getOrgDetails, so the
 * exception carries a real status code and body. The view is a dynamic proxy that logs every call
 * as name or name:firstArg, and onRetry is overridden to log tag:PARAM_ID. The tests compare those
 * two lists to see what the presenter told the screen and which call it repeated.
 */
package co.valmera.app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import co.nedstark.icsa.R;
import co.valmera.app.data.network.retrofit.RetrofitException;

import app.base.MvpView;
import app.chatdb.ChatOpenHelper;
import app.chatdb.ChatRepositoryImpl;
import app.data.repository.AppComponent;
import app.data.repository.AppRepositoryImpl;
import app.deeplink2.scheduler.SchedulerProvider;
import app.network.ApiService;
import app.network.NetworkClients;
import app.obrirel.MessageAttachmentRepository;
import app.prefs.SharedPrefsStore;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BasePresenter.handleError: what a screen is told for each kind of failure, and the token
 * refresh that repeats a call after a 401.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> viewCalls = new ArrayList<>();
    private final List<String> retries = new ArrayList<>();
    private AppComponent dataManager;
    private BasePresenter<MvpView> presenter;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Published, and NetworkClients.instance cleared, before ApiService().create() runs below,
        // so the service can be built for this server's address.
        System.setProperty("valmera.api.url", server.url("/").toString());
        NetworkClients.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        dataManager = new AppRepositoryImpl(context, new SharedPrefsStore(context, "valmera_pref"),
                new ApiService().create(), new ChatRepositoryImpl(new ChatOpenHelper(context, "valmera_v2.db")),
                new MessageAttachmentRepository(context));
        // Both schedulers are trampoline, so the refresh request and the retry finish before
        // handleError returns and the assertions that follow can see them.
        SchedulerProvider direct = new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        presenter = new BasePresenter<MvpView>(dataManager, direct, new CompositeDisposable()) {
            @Override
            public void onRetry(Bundle bundle, String tag) {
                retries.add(tag + ":" + bundle.getInt("PARAM_ID"));
            }
        };
        // The proxy returns null for every method, which suits void or object returns; a method
        // with a primitive return type would throw NullPointerException.
        presenter.attachView((MvpView) Proxy.newProxyInstance(MvpView.class.getClassLoader(), new Class[]{MvpView.class},
                (proxy, method, args) -> {
                    // Logs only the first argument, e.g. onError:Batch code taken, or just the
                    // method name when there are no arguments.
                    viewCalls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("valmera.api.url");
        NetworkClients.instance = null;
    }

    /**
     * Queues exactly one response and fails the test if the call succeeds; blockingFirst rethrows
     * the RetrofitException the call emitted.
     */
    private RetrofitException failure(int code, String body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        try {
            dataManager.getOrgDetails("token").blockingFirst();
            throw new AssertionError("no error");
        } catch (RetrofitException e) {
            return e;
        }
    }

    @Test
    public void errorsReachTheScreen() {
        presenter.handleError(failure(406, "{\"message\":\"Batch code taken\"}"), null, "API_X");
        presenter.handleError(failure(500, "oops"), null, "API_X");
        presenter.handleError(RetrofitException.networkError(new java.io.IOException("down")), null, "API_X");
        // a 401 without a session (e.g. during login) is an ordinary error
        presenter.handleError(failure(401, "{\"message\":\"Wrong OTP\"}"), null, "API_X");
        // Each failure gives onStopView, then onError: the 406's message comes from its JSON body,
        // the 500 with a non-JSON body maps to api_error, the network error maps to
        // no_internet_error, and the 401 is handled like the 406.
        assertEquals(Arrays.asList("onStopView", "onError:Batch code taken", "onStopView", "onError:" + R.string.api_error,
                "onStopView", "onError:" + R.string.no_internet_error, "onStopView", "onError:Wrong OTP"), viewCalls);
    }

    @Test
    public void unauthorizedCallIsRepeatedAfterATokenRefresh() throws Exception {
        // With tokens stored there is a session, so this 401 leads to a refresh instead of the
        // ordinary error of the first test.
        dataManager.setAuthToken("old");
        dataManager.setRefreshToken("refresh-1");
        RetrofitException expired = failure(401, "{}");
        server.enqueue(new MockResponse().setBody("{\"accessToken\":\"new\",\"refreshToken\":\"refresh-2\"}"));
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_ID", 5);
        presenter.handleError(expired, bundle, "API_GET_FOLDERS");

        // The first request taken is the getOrgDetails call that failed; the second is the
        // refresh, whose body carries the stored refresh token.
        server.takeRequest();
        assertEquals("{\"refreshToken\":\"refresh-1\"}", server.takeRequest().getBody().readUtf8());
        assertEquals("new", dataManager.getAuthToken());
        assertEquals("refresh-2", dataManager.getRefreshToken());
        // onRetry received the original bundle and tag, so the screen can repeat the call that got
        // the 401.
        assertEquals(Arrays.asList("API_GET_FOLDERS:5"), retries);

        // a refresh the server refuses ends the session
        server.enqueue(new MockResponse().setResponseCode(401));
        // The tokens held are now new and refresh-2, so this 401 leads to another refresh, which
        // the queued 401 answer refuses.
        presenter.handleError(failure(401, "{}"), bundle, "API_GET_FOLDERS");
        assertNull(dataManager.getAuthToken());
        assertEquals("onError:" + R.string.session_expired, viewCalls.get(viewCalls.size() - 1));
        // Still one retry: after the refused refresh the call is not repeated.
        assertEquals(1, retries.size());
    }
}
