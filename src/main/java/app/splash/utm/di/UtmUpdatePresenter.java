/*
 * Sends stored UTM campaign data to the backend and saves UTM values locally. showUtmUpdateError
 * loads the stored UtmModel, builds a JSON body from it and calls trackUserCall synchronously with
 * the auth token. On a retryable 401 it passes the model and refer string to handleUnauthorized
 * under the tag "API_UPDATE_UTM". onRetry reacts to that tag by saving the bundled values through
 * saveUtm rather than repeating the network call.
 */
package app.splash.utm.di;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.base.TokenPresenter;
import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.utm.UtmModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class UtmUpdatePresenter extends TokenPresenter implements UtmUpdateView {


    /**
     * Holds the UtmUpdateService given through setUpdateService.
     */
    public UtmUpdateService service;

    @Inject
    public UtmUpdatePresenter(AppComponent apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        if(tag.equals("API_UPDATE_UTM")) {
            // The model is read back with the same key showUtmUpdateError used with
            // putSerializable.
            UtmModel utmModel = (UtmModel) bundle.get("PARAM_UTM_DATA");
            String referStr = bundle.getString("PARAM_UTM_STR");
            saveUtm(utmModel, referStr);
        }
    }

    @Override
    public void setUpdateService(UtmUpdateService service) {
        this.service = service;
    }

    @Override
    public void showUtmUpdateError() {
        UtmModel model = getDataManager().getUtmModel();
        String referStr = getDataManager().getProfileImage();
        // With no stored model, an empty UtmModel is used, so buildUtmParams still gets a non-null
        // object.
        model = model != null ? model : new UtmModel();
        Call<BaseResponseModel> call = getDataManager().trackUserCall(getDataManager().getAuthToken(), buildUtmParams(model, referStr));
        try {
            // execute() blocks the calling thread until the response arrives, so this method must
            // run off the Android main thread.
            Response<BaseResponseModel> response = call.execute();
            Log.d("PARAM_UTM_DATA", response.toString());
            // Only HTTP 401 is handled further. Other status codes are only logged.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                RetrofitException error = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if(error.isRetryable()) {
                    // The bundle uses the keys onRetry reads, so a retry saves this same model and
                    // refer string.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_UTM_DATA", model);
                    bundle.putString("PARAM_UTM_STR", referStr);
                    handleUnauthorized(bundle, "API_UPDATE_UTM");
                }
            }
        } catch (IOException e) {
            // Network failures are only logged, and only when the message is non-empty. Nothing is
            // rethrown.
            if(!TextUtils.isEmpty(e.getMessage())) {
                Log.d("PARAM_UTM_DATA", e.getMessage());
            }
        }
    }

    @Override
    public void saveUtm(UtmModel utmParams, String referStr) {
        getDataManager().saveUtmParams(utmParams, referStr);
    }

    /**
     * Copies the refer string and the five UTM fields into one JSON object. A null field is added
     * as JSON null.
     */
    public final JsonObject buildUtmParams(UtmModel utmModel, String referStr) {
        JsonObject object = new JsonObject();
        object.addProperty("referStr", referStr);
        object.addProperty("utmTerm", utmModel.getUtm_term());
        object.addProperty("utmSource", utmModel.getUtm_source());
        object.addProperty("utmMedium", utmModel.getUtm_medium());
        object.addProperty("utmContent", utmModel.getUtm_content());
        object.addProperty("utmCampaign", utmModel.getUtm_campaign());
        return object;
    }
}
