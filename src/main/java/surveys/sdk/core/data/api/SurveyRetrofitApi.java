/*
 * Implements SurveyApi with a lazily built Retrofit client and a Moshi supplied by the caller.
 * Each network method gets the shared Service proxy from service() and makes a blocking call
 * through body(), which turns a non-2xx reply into IOException. The storage methods reuse the same
 * Moshi with parameterized types declared once as constants. The calls block the calling thread,
 * so they must not run on the Android main thread.
 */
package surveys.sdk.core.data.api;

import app.survey.traits.Extra;
import survey.model.Survey;
import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.data.remote.SavedAnswer;
import surveys.sdk.core.data.remote.SurveysResponse;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The survey service over HTTP (its base URL is the setting valmera.survey.url), with the same
 * Moshi for the calls and for what the module stores.
 */
public class SurveyRetrofitApi implements SurveyApi {

    /**
     * Retrofit builds the implementation of this interface. Every endpoint sends the visitor key
     * as the "visitor" query parameter, and the answer endpoints send the payload as a JSON body
     * through the Moshi converter.
     */
    interface Service {
        @GET("surveys")
        Call<SurveysResponse> loadSurveys(@Query("visitor") String visitorKey);

        @POST("installed")
        Call<Void> sendInstalledEvent(@Query("visitor") String visitorKey);

        @POST("seen")
        Call<Void> sendSeen(@Query("visitor") String visitorKey, @Query("survey") String surveyId);

        @POST("answers")
        Call<SavedAnswer> sendAnswer(@Query("visitor") String visitorKey, @Body AnswerPayload answer);

        @POST("closed")
        Call<SavedAnswer> sendClosedAnswer(@Query("visitor") String visitorKey, @Body AnswerPayload answer);
    }

    private final Moshi moshi;
    /**
     * Null until the first call to service(), and read and written only under that method's lock.
     */
    private Service service;

    public SurveyRetrofitApi(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * synchronized so two threads making their first call together do not build two clients; later
     * calls return the cached proxy.
     */
    private synchronized Service service() {
        if (service == null) {
            // The system property is read once, at first build, so later changes have no effect;
            // Retrofit rejects a base URL that does not end in "/".
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("valmera.survey.url", "https://surveys.service.example/"))
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * The reply's body; a refused request is an IOException, so the task reports it.
     */
    private static <T> T body(Call<T> call) throws IOException {
        // execute runs the request synchronously on the calling thread, and a connection failure
        // throws IOException from here.
        Response<T> response = call.execute();
        // isSuccessful means a code from 200 to 299; a 404, for example, becomes an IOException
        // whose message ends in 404.
        if (!response.isSuccessful()) {
            throw new IOException("The survey service answered " + response.code());
        }
        // The body can be null, as for the Call<Void> endpoints, whose callers discard it.
        return response.body();
    }

    @Override
    public SurveysResponse loadSurveys(String visitorKey) throws IOException {
        return body(service().loadSurveys(visitorKey));
    }

    @Override
    public void sendInstalledEvent(String visitorKey) throws IOException {
        body(service().sendInstalledEvent(visitorKey));
    }

    @Override
    public void sendSeen(String visitorKey, String surveyId) throws IOException {
        body(service().sendSeen(visitorKey, surveyId));
    }

    @Override
    public SavedAnswer sendAnswer(String visitorKey, AnswerPayload answer) throws IOException {
        return body(service().sendAnswer(visitorKey, answer));
    }

    @Override
    public SavedAnswer sendClosedAnswer(String visitorKey, AnswerPayload answer) throws IOException {
        return body(service().sendClosedAnswer(visitorKey, answer));
    }

    /**
     * Generic helper so each caller names its result type; the Type constant passed in must
     * describe the same T.
     */
    private <T> JsonAdapter<T> adapter(Type type) {
        return moshi.adapter(type);
    }

    /**
     * Generic collection types cannot be written as class literals, so they are built once here
     * for Moshi to decode the element types.
     */
    private static final Type SURVEYS = Types.newParameterizedType(List.class, Survey.class);
    private static final Type TRAITS = Types.newParameterizedType(List.class, Extra.class);
    private static final Type ATTRIBUTES = Types.newParameterizedType(Map.class, String.class, String.class);
    private static final Type REQUESTS = Types.newParameterizedType(Set.class, AnswerPayload.class);

    @Override
    public String serializeSurveys(List<Survey> surveys) {
        return this.<List<Survey>>adapter(SURVEYS).toJson(surveys);
    }

    @Override
    public List<Survey> deserializeSurveys(String json) throws IOException {
        // A null string returns null without calling Moshi; malformed text throws from fromJson.
        return json == null ? null : this.<List<Survey>>adapter(SURVEYS).fromJson(json);
    }

    @Override
    public String serializeUserTraits(List<Extra> traits) {
        return this.<List<Extra>>adapter(TRAITS).toJson(traits);
    }

    @Override
    public List<Extra> deserializeUserTraits(String json) throws IOException {
        return json == null ? null : this.<List<Extra>>adapter(TRAITS).fromJson(json);
    }

    @Override
    public String serializeAttributes(Map<String, String> attributes) {
        return this.<Map<String, String>>adapter(ATTRIBUTES).toJson(attributes);
    }

    @Override
    public Map<String, String> deserializeAttributes(String json) throws IOException {
        // Unlike the survey and trait readers there is no null check here, so a missing stored
        // value must be handled before calling.
        return this.<Map<String, String>>adapter(ATTRIBUTES).fromJson(json);
    }

    @Override
    public String serializeRequests(Set<AnswerPayload> requests) {
        return this.<Set<AnswerPayload>>adapter(REQUESTS).toJson(requests);
    }

    @Override
    public Set<AnswerPayload> deserializeRequests(String json) throws IOException {
        // No null check here either, as in deserializeAttributes.
        return this.<Set<AnswerPayload>>adapter(REQUESTS).fromJson(json);
    }
}
