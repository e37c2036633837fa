/*
 * Adds a ChatServer, started against the test's BackendServer, and lets tests connect extra
 * socket.io clients as other users. JUnit runs a superclass's @Before methods before a subclass's
 * and its @After methods after them, so the backend exists when the chat server starts and
 * outlives it at teardown. Every socket connectAs opens is recorded in others and closed before
 * the chat server stops.
 */
package co.valmera.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backendstub.ChatServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The chat's tests: the backend stand-in with the chat server's stand-in beside it, and other users
 * who take part in a conversation through their own chat socket.
 */
public abstract class ChatTestBase extends AppTestBase {

    protected ChatServer chatServer;
    private final List<Socket> others = new ArrayList<>();

    @Before
    public void startChatServer() throws Exception {
        chatServer = ChatServer.start(backend);
    }

    @After
    public void stopChatServer() throws Exception {
        others.forEach(Socket::close);
        chatServer.stop();
    }

    /**
     * The access token of a user who logged in (and out again) on this device.
     */
    protected String tokenOf(String identifier) {
        // Logging in stores the token in preferences, and logOut then clears them, so the device
        // is left with no session for the rest of the test.
        logIn(identifier);
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).getString("PREF_KEY_ACCESS_TOKEN", null);
        logOut();
        return token;
    }

    /**
     * Another user's chat socket, connected.
     */
    protected Socket connectAs(String token) throws Exception {
        IO.Options options = new IO.Options();
        options.query = "token=" + token;
        // forceNew gives each user a separate connection instead of sharing a manager by URL; the
        // token travels in the handshake query.
        options.forceNew = true;
        Socket socket = IO.socket(System.getProperty("valmera.socket.url"), options);
        others.add(socket);
        socket.connect();
        waitFor(socket::connected);
        return socket;
    }

    /**
     * Runs the main thread until the condition holds (what the sockets carry arrives on their own
     * threads), for at most ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Uses a wall-clock deadline and fails with "timed out", unlike AppTestBase.await, which
        // returns quietly.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle so anything posted by the final socket event has run before the condition
        // is judged.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
