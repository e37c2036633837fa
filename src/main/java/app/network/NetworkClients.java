/*
 * Builds and caches the Retrofit clients that the app's services run on: a chat client, a students
 * client, a main API client and a body-logging variant of the main API client. Each getter checks
 * its own field. On the first call it builds an OkHttpClient with a header-stamping interceptor
 * and 20-second timeouts, then wraps it in Retrofit with a Gson converter; later calls return the
 * stored object. The students, API and logging clients share a Gson setup that decodes
 * TimetableEvent through TimetableEventDeserializer. All but the logging client route Observable
 * calls through RxCallAdapterFactory, and getInstance hands out one shared NetworkClients so its
 * cached clients are reused across callers.
 */
package app.network;

import android.os.Build;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.data.network.deserializers.TimetableEventDeserializer;

import app.network.rx.RxCallAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds four lazily built Retrofit clients, each created on first request and reused after that.
 * Each base URL is read from a system property (valmera.api.url, valmera.students.url,
 * valmera.chat.url) whose default is the production URL.
 */
public class NetworkClients {

  /**
   * Timeout in seconds, applied with TimeUnit.SECONDS in each of the four getters; the read and
   * write limits below use the same unit and value.
   */
  public final int connectTimeout = 20;
  public final int readTimeout = 20;
  public final int writeTimeout = 20;
  /**
   * Set on the first getInstance call. The Retrofit caches belong to each instance, so clients
   * built through a separate new NetworkClients() are not shared with this one.
   */
  public static NetworkClients instance;
  /**
   * Each field stays null until its matching getter first runs, and each getter fills only its own
   * field.
   */
  public Retrofit apiLoggingRetrofit, apiRetrofit;
  public Retrofit studentsRetrofit, chatRetrofit;

  public NetworkClients() {
  }

  public static NetworkClients getInstance() {
    if (instance == null) {
      instance = new NetworkClients();
    }
    return instance;
  }


  public Retrofit getChatRetrofit() {
    if (chatRetrofit == null) {
      OkHttpClient.Builder client = new OkHttpClient.Builder();

      // Rewrites every outgoing request of this client. header() replaces any header of the same
      // name that the service method set, and method(...) carries over the original verb and body
      // so POST and PUT payloads survive the rebuild. Device-Details joins brand, model and SDK
      // level: brand x and model y on SDK 33 gives x_y_SDK-33.
      client.addInterceptor(chain -> {
        okhttp3.Request original = chain.request();
        // Request customization: add request headers
        okhttp3.Request.Builder requestBuilder = original.newBuilder()
            .header("User-Agent", "Mobile-Android")
            .header("App-Version", String.valueOf("1.0.81.1"))
            .header("Api-Version", "4")
            .header("Device-Id", ValmeraApplication.getAppDeviceId())
            .header("Device-Details", Build.BRAND + "_" + Build.MODEL + "_SDK-" + Build.VERSION.SDK_INT)
            .method(original.method(), original.body());

        okhttp3.Request request = requestBuilder.build();
        // Passes the rebuilt request on down the chain and returns the response unchanged.
        return chain.proceed(request);
      });
      // 20 seconds for connecting, and 20 seconds of inactivity allowed between socket reads and
      // between writes.
      client.connectTimeout(connectTimeout, TimeUnit.SECONDS);
      client.readTimeout(readTimeout, TimeUnit.SECONDS);
      client.writeTimeout(writeTimeout, TimeUnit.SECONDS);

      OkHttpClient finalClient = client.build();
      // Uses the default Gson, without the TimetableEvent deserializer that the other three
      // clients register.
      chatRetrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("valmera.chat.url", "https://chat.service.example/"))
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxCallAdapterFactory.create())
          .client(finalClient)
          .build();
    }

    return chatRetrofit;
  }

  public Retrofit getStudentsRetrofit() {
    if (studentsRetrofit == null) {
      OkHttpClient.Builder client = new OkHttpClient.Builder();

      // Same header stamping as the chat client, with no URL change.
      client.addInterceptor(chain -> {
        okhttp3.Request original = chain.request();
        // Request customization: add request headers
        okhttp3.Request.Builder requestBuilder = original.newBuilder()
            .header("User-Agent", "Mobile-Android")
            .header("App-Version", String.valueOf("1.0.81.1"))
            .header("Api-Version", "4")
            .header("Device-Id", ValmeraApplication.getAppDeviceId())
            .header("Device-Details", Build.BRAND + "_" + Build.MODEL + "_SDK-" + Build.VERSION.SDK_INT)
            .method(original.method(), original.body());

        okhttp3.Request request = requestBuilder.build();
        return chain.proceed(request);
      });
      client.connectTimeout(connectTimeout, TimeUnit.SECONDS);
      client.readTimeout(readTimeout, TimeUnit.SECONDS);
      client.writeTimeout(writeTimeout, TimeUnit.SECONDS);

      OkHttpClient finalClient = client.build();
      // Registers TimetableEventDeserializer so that any TimetableEvent in a response body is
      // decoded by it instead of by Gson's reflective field mapping.
      Gson customGson = new GsonBuilder()
          .registerTypeAdapter(TimetableEvent.class, new TimetableEventDeserializer()).create();
      studentsRetrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("valmera.students.url", "https://students-cms-api.service.example/api/"))
          .addConverterFactory(GsonConverterFactory.create(customGson))
          .addCallAdapterFactory(RxCallAdapterFactory.create())
          .client(finalClient)
          .build();
    }

    return studentsRetrofit;
  }

  public Retrofit getApiRetrofit() {
    if (apiRetrofit == null) {
      OkHttpClient.Builder client = new OkHttpClient.Builder();

      // Differs from the other header interceptors only in the url(...) step, which passes each
      // request URL through videoDataUrl before the headers are set.
      client.addInterceptor(chain -> {
        okhttp3.Request original = chain.request();
        // Request customization: add request headers
        okhttp3.Request.Builder requestBuilder = original.newBuilder()
            .url(videoDataUrl(original.url()))
            .header("User-Agent", "Mobile-Android")
            .header("App-Version", String.valueOf("1.0.81.1"))
            .header("Api-Version", "4")
            .header("Device-Id", ValmeraApplication.getAppDeviceId())
            .header("Device-Details", Build.BRAND + "_" + Build.MODEL + "_SDK-" + Build.VERSION.SDK_INT)
            .method(original.method(), original.body());

        okhttp3.Request request = requestBuilder.build();
        return chain.proceed(request);
      });
      client.connectTimeout(connectTimeout, TimeUnit.SECONDS);
      client.readTimeout(readTimeout, TimeUnit.SECONDS);
      client.writeTimeout(writeTimeout, TimeUnit.SECONDS);

      OkHttpClient finalClient = client.build();
      Gson customGson = new GsonBuilder()
              .registerTypeAdapter(TimetableEvent.class, new TimetableEventDeserializer()).create();
      // Reads the same base URL property as the logging client, so both clients reach the same
      // server.
      apiRetrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("valmera.api.url", "https://api.service.example/"))
          .addConverterFactory(GsonConverterFactory.create(customGson))
          .addCallAdapterFactory(RxCallAdapterFactory.create())
          .client(finalClient)
          .build();
    }

    return apiRetrofit;
  }

  public Retrofit getApiLoggingRetrofit() {
    if (apiLoggingRetrofit == null) {
      OkHttpClient.Builder client = new OkHttpClient.Builder();
      // Level.BODY logs request and response lines, headers and bodies.
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      // Added before the header interceptor. OkHttp runs application interceptors in the order
      // they were added, so this one sees each request before those headers are put on.
      client.interceptors().add(loggingInterceptor);

      client.addInterceptor(chain -> {
        okhttp3.Request original = chain.request();
        // Request customization: add request headers
        okhttp3.Request.Builder requestBuilder = original.newBuilder()
          .header("User-Agent", "Mobile-Android")
          .header("App-Version", String.valueOf("1.0.81.1"))
          .header("Api-Version", "4")
          .header("Device-Id", ValmeraApplication.getAppDeviceId())
          .header("Device-Details", Build.BRAND + "_" + Build.MODEL + "_SDK-" + Build.VERSION.SDK_INT)
          .method(original.method(), original.body());

        okhttp3.Request request = requestBuilder.build();
        return chain.proceed(request);
      });

      client.connectTimeout(connectTimeout, TimeUnit.SECONDS);
      client.readTimeout(readTimeout, TimeUnit.SECONDS);
      client.writeTimeout(writeTimeout, TimeUnit.SECONDS);

      OkHttpClient finalClient = client.build();
      Gson customGson = new GsonBuilder()
          .registerTypeAdapter(TimetableEvent.class, new TimetableEventDeserializer()).create();
      // Same base URL property and Gson as apiRetrofit, but no call adapter factory is added.
      // Observable return types are therefore not adapted here, and only Retrofit's built-in
      // adapters, such as the one for Call, apply.
      apiLoggingRetrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("valmera.api.url", "https://api.service.example/"))
          .addConverterFactory(GsonConverterFactory.create(customGson))
          .client(finalClient)
          .build();
    }

    return apiLoggingRetrofit;
  }

  /**
   * The video-data service's absolute URL (AppApiService.getYoutubeVideos) is read from the setting
   * valmera.youtube.url, whose default is that URL; other URLs stay as they are.
   */
  static okhttp3.HttpUrl videoDataUrl(okhttp3.HttpUrl url) {
    // Prefix test on the full URL string. Any URL that does not start with it comes back as the
    // same object.
    String videos = "https://www.googleapis.com/youtube/v3/videos";
    if (!url.toString().startsWith(videos)) {
      return url;
    }
    return okhttp3.HttpUrl.get(System.getProperty("valmera.youtube.url", videos)).newBuilder().encodedQuery(url.encodedQuery()).build();
  }
}
