/*
 * Builds the real API client against a MockWebServer. setUp starts the server, points the API URL
 * system property at it and clears the NetworkClients singleton so that ApiService builds a fresh
 * client reading that address; tearDown undoes all three. The tests check the headers a request
 * carries, that the call adapter refuses a return type it cannot map, and that an HTTP error comes
 * back as a RetrofitException.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import co.valmera.app.data.network.retrofit.RetrofitException;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;

/**
 * The API client that ApiService builds on NetworkClients, against a local HTTP server that the
 * base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientsTest {

    private final MockWebServer server = new MockWebServer();
    private AppApiService api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before create below, since the client takes its base URL when it is built.
        System.setProperty("valmera.api.url", server.url("/").toString());
        // Cleared so no client left by an earlier test, whose server listened on another port, is
        // reused.
        NetworkClients.instance = null;
        api = new ApiService().create();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("valmera.api.url");
        // Cleared again so later tests do not get a client pointed at this shut server.
        NetworkClients.instance = null;
    }

    @Test
    public void requestCarriesTheClientHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // Blocks until the response arrives, so the request is already on the server when
        // takeRequest reads it.
        api.generateOtp(new JsonObject()).blockingFirst();

        RecordedRequest request = server.takeRequest();
        assertEquals("/v2/otp/generate", request.getPath());
        assertEquals("Mobile-Android", request.getHeader("User-Agent"));
        assertEquals("1.0.81.1", request.getHeader("App-Version"));
        assertEquals("4", request.getHeader("Api-Version"));
        assertTrue(request.getHeader("Device-Details").contains("_SDK-"));

        // a call declared as a plain Call goes through Retrofit's own adapter
        server.enqueue(new MockResponse().setBody("{}"));
        // Executed synchronously; an enqueued MockResponse defaults to status 200.
        assertEquals(200, api.trackUserCall("token", new JsonObject()).execute().code());
        assertEquals("token", server.takeRequest().getHeader("x-access-token"));
    }

    interface SingleApi {
        @GET("v2/org/details")
        Single<JsonObject> orgDetails();
    }

    @Test
    public void aReturnTypeTheAdapterCannotMapIsRefused() {
        try {
            // Retrofit looks up the call adapter when the interface method is first invoked, so
            // the exception comes from this call rather than from create.
            NetworkClients.getInstance().getApiRetrofit().create(SingleApi.class).orgDetails();
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Unable to create call adapter"));
        }
    }

    @Test
    public void httpErrorReachesTheCallerAsRetrofitException() {
        server.enqueue(new MockResponse().setResponseCode(406).setBody("{\"message\":\"Batch code taken\"}"));
        try {
            api.getOrgDetails("token").blockingFirst();
            fail();
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.Kind.HTTP, e.getKind());
            assertEquals(406, e.getStatusCode());
            // The error message is read from the JSON body's message field.
            assertEquals("Batch code taken", e.getErrorMessage());
        }
    }
}
