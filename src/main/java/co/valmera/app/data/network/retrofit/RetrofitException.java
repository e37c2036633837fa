/*
 * One unchecked exception for every failed API call, tagged with a Kind that says whether the
 * server replied with an error status, the network failed, or something else went wrong. The three
 * static factories build each kind: httpError keeps the Response and reads the server's "message"
 * out of its error body, while networkError and unexpectedError keep only the cause. Callers then
 * ask getStatusCode, isRetryable and isApiError rather than inspecting the cause.
 */
package co.valmera.app.data.network.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error type API calls report: an HTTP error reply, a network failure or anything else.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException while talking to the server. */
        NETWORK,
        /** A reply with a non-2xx status code. */
        HTTP,
        /** Anything else, e.g. a reply that could not be parsed. */
        UNEXPECTED
    }

    private final Response response;
    private final Kind kind;
    private final String errorMessage;

    /**
     * Package-private, so code outside this package gets instances only from the factories.
     */
    RetrofitException(String message, Response response, Kind kind, Throwable exception, String errorMessage) {
        super(message, exception);
        this.response = response;
        this.kind = kind;
        this.errorMessage = errorMessage;
    }

    /**
     * The retrofit the call ran on is not needed to read the error body, which is plain JSON.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // e.g. a 404 reply gives "404 Not Found " followed by the url.
        String message = response.code() + " " + response.message() + " " + url;
        // The error body is read here, once; an OkHttp response body can be consumed only once, so
        // later code cannot read it again from the kept Response.
        return new RetrofitException(message, response, Kind.HTTP, null, readErrorMessage(response));
    }

    public static RetrofitException networkError(IOException exception) {
        // There is no response, so getStatusCode is -1 and isApiError is false; the IOException's
        // message becomes this exception's message.
        return new RetrofitException(exception.getMessage(), null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * The "message" of the error body the server sent, or null when it sent none.
     */
    private static String readErrorMessage(Response response) {
        try {
            if (response.errorBody() == null) {
                return null;
            }
            // string() reads the whole body; a parse failure, a "message" that is not a primitive,
            // or an IO error all end in the catch and give null.
            JsonElement body = JsonParser.parseString(response.errorBody().string());
            // e.g. {"message":"Invalid OTP"} gives "Invalid OTP", while a JSON array or
            // {"message":null} gives null.
            if (body.isJsonObject()) {
                JsonObject object = body.getAsJsonObject();
                if (object.has("message") && !object.get("message").isJsonNull()) {
                    return object.get("message").getAsString();
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // a body that is not JSON carries no message
        }
        return null;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * The HTTP status code, or -1 when there was no reply.
     */
    public int getStatusCode() {
        return response != null ? response.code() : -1;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Worth repeating: a network failure, or a 401 once the access token is refreshed.
     */
    public boolean isRetryable() {
        // An UNEXPECTED error is never retryable, since its status code is -1; among HTTP errors
        // only 401 qualifies.
        return kind == Kind.NETWORK || getStatusCode() == 401;
    }

    /**
     * A refusal by the API itself: an HTTP error whose body says why.
     */
    public boolean isApiError() {
        // e.g. a 500 whose body is {"message":"..."} counts, while a 500 with an empty or non-JSON
        // body does not.
        return kind == Kind.HTTP && errorMessage != null;
    }
}
