/*
 * Lazily builds and caches the object graph used by the survey code. Each getter creates its
 * object on first call, gets the object's dependencies through other getters, and returns the
 * cached instance afterwards. Shared pieces such as the logger, preferences, API and survey state
 * are therefore single instances for one SurveyComponents. Only the context and debug flag are set
 * up front, so the order in which objects are built follows whichever getter is called first.
 */
package app.survey;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.survicate.surveys.infrastructure.serialization.MoshiColorAdapter;

import java.util.Timer;

import surveys.sdk.core.data.api.AnswerAdapter;
import surveys.sdk.core.data.api.SurveyApi;
import surveys.sdk.core.data.api.SurveyRetrofitApi;
import surveys.sdk.core.data.remote.SurveyRemoteSource;
import surveys.sdk.core.data.remote.SurveyRemoteSourceImpl;
import app.survey.storage.AnswerStorage;
import app.survey.storage.SharedPrefsAnswerStorage;
import app.survey.storage.SharedPrefsSurveyStorage;
import app.survey.storage.SurveyStorage;
import surveys.sdk.core.data.visitor.VisitorRemoteSource;
import surveys.sdk.core.data.visitor.VisitorRepository;
import surveys.sdk.core.display.AnswerSender;
import surveys.sdk.core.display.SurveyViewFactory;
import app.survey.ui.MessagePresenter;
import app.survey.ui.SurveyController;
import app.survey.ui.SurveyLauncher;
import app.survey.ui.ToastMessagePresenter;
import surveys.sdk.core.utils.ConnectivityProvider;
import surveys.sdk.core.utils.DebugLogger;
import surveys.sdk.core.utils.ErrorLogger;
import surveys.sdk.core.utils.SchedulersProvider;

public class SurveyComponents {
    /**
     * Each field caches one lazily built object; null means it is not built yet, and a value
     * assigned directly to the public field is returned as is by its getter.
     */
    public SurveyStatusSaver surveyStatusSaver;
    public SurveyService surveyLoader;
    public SurveyController apiClient;
    public MessagePresenter taskScheduler;
    public SurveyManager surveyManager;

    public ConnectivityProvider connectivityProvider;
    public AnswerSender answerSender;
    public SurveyViewFactory viewFactory;

    public SchedulersProvider schedulers;
    public Moshi moshi;
    public SurveyApi surveyApi;
    public SharedPreferences preferences;
    public ErrorLogger logger;
    public SurveyRemoteSource remoteSurveySource;
    public SurveyState surveyRepository;
    public SurveyStorage surveyStorage;
    public AnswerStorage answerStorage;

    public VisitorRepository visitorRepository;
    public VisitorRemoteSource visitorRemote;

    public Context context;
    public SurveySynchronizer surveySynchronizer;
    public Timer timer;

    /**
     * Read only when the logger is first built; changing it afterwards does not affect an existing
     * logger.
     */
    public boolean debug;
    public AppVersion appVersion;

    /**
     * Stores the context and debug flag only; no component is created here.
     */
    public SurveyComponents(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public SurveyStatusSaver getSurveyStatusSaver() {
        if(surveyStatusSaver == null) {
            // Uses the same survey state the synchronizer observes, so saves made here reach the
            // synchronizer's listeners.
            surveyStatusSaver = new SurveyStatusSaver(getSurveyRepository(), getLogger(),
                    getSchedulers());
        }
        return surveyStatusSaver;
    }

    public SurveyService getSurveyLoader() {
        if(surveyLoader == null) {
            surveyLoader = new SurveyService(getRemoteSurveySource(), getSurveyRepository(),
                    getLogger());
        }
        return surveyLoader;
    }

    public SurveyController getApiClient() {
        if(apiClient == null) {
            // The SurveyLauncher is created inline, so it exists only inside this controller and
            // is not cached separately.
            apiClient = new SurveyController(new SurveyLauncher(context), getSurveyStatusSaver(),
                    getLogger());
        }
        return apiClient;
    }

    public MessagePresenter getTaskScheduler() {
        if(taskScheduler == null) {
            // The MessagePresenter handed out is a ToastMessagePresenter.
            taskScheduler = new ToastMessagePresenter();
        }
        return taskScheduler;
    }

    public SurveyState getSurveyRepository() {
        if(surveyRepository == null) {
            // The getter names are crossed with their types: getAnswerStorage yields the
            // SurveyStorage and getSurveyStorage the AnswerStorage, in the order this constructor
            // call passes them.
            surveyRepository = new SurveyState(getAnswerStorage(), getSurveyStorage(), getAppVersion());
        }
        return surveyRepository;
    }

    public SurveySynchronizer getSurveySynchronizer() {
        if(surveySynchronizer == null) {
            // Building the synchronizer does not start it; its start method must still be called
            // to register the connectivity receiver and the state listeners.
            surveySynchronizer = new SurveySynchronizer(context, getSurveyRepository(),
                    getRemoteSurveySource(), getLogger());
        }
        return surveySynchronizer;
    }

    public SurveyManager getSurveyManager() {
        if (surveyManager == null) {
            // The first call here also builds the controller, answer sender and view factory if
            // they don't exist yet.
            surveyManager = new SurveyManager(getSurveyRepository(), getApiClient(), getLogger(),
                    getAnswerSender(), getViewFactory());
        }
        return surveyManager;
    }

    /**
     * Alias returning the same cached VisitorRepository as getVisitorRepository.
     */
    public VisitorRepository getVisitorIdProvider() {
        return getVisitorRepository();
    }

    public final AnswerSender getAnswerSender() {
        if (answerSender == null) {
            // The sender shares the single Timer from getTimer.
            answerSender = new AnswerSender(getConnectivityProvider(), getTimer());
        }
        return answerSender;
    }

    public final SurveyViewFactory getViewFactory() {
        if (viewFactory == null) {
            viewFactory = new SurveyViewFactory();
        }
        return viewFactory;
    }

    public final ConnectivityProvider getConnectivityProvider() {
        if(connectivityProvider == null) {
            connectivityProvider = new ConnectivityProvider(context);
        }
        return connectivityProvider;
    }

    public final ErrorLogger getLogger(){
        if(logger == null) {
            logger = new DebugLogger(debug);
        }
        return logger;
    }

    public final Moshi getMoshi() {
        if(moshi == null) {
            // The adapters registered here apply to all JSON handled by the API built from this
            // instance.
            moshi = new Moshi.Builder()
                    .add(new AnswerAdapter())
                    .add(new MoshiColorAdapter())
                    .build();
        }
        return moshi;
    }

    public final SurveyApi getSurveyApi() {
        if (surveyApi == null) {
            surveyApi = new SurveyRetrofitApi(getMoshi());
        }
        return surveyApi;
    }

    public final SharedPreferences getPreferences() {
        if(preferences == null) {
            // Both storages read and write this one private preferences file, so its name must
            // stay the same for saved data to be found again.
            preferences = context.getSharedPreferences("Survicate", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public final SurveyRemoteSource getRemoteSurveySource() {
        if(remoteSurveySource == null) {
            // Building the remote source also builds the visitor remote source and, through it,
            // the VisitorRepository.
            remoteSurveySource = new SurveyRemoteSourceImpl(getVisitorRemote(), getSurveyApi());
        }
        return remoteSurveySource;
    }

    public final SurveyStorage getAnswerStorage() {
        if(surveyStorage == null) {
            // Caches into surveyStorage, the field that matches its type.
            surveyStorage = new SharedPrefsSurveyStorage(getPreferences(),
                    getSurveyApi(), getLogger());
        }
        return surveyStorage;
    }

    public final AnswerStorage getSurveyStorage() {
        if(answerStorage == null) {
            // Caches into answerStorage, the field that matches its type.
            answerStorage = new SharedPrefsAnswerStorage(getPreferences(),
                    getSurveyApi(), getLogger());
        }
        return answerStorage;
    }

    public final Timer getTimer() {
        if (timer == null) {
            // A java.util.Timer starts its own thread when constructed, so it is created only once
            // the answer sender first needs it.
            timer = new Timer();
        }
        return timer;
    }

    public final VisitorRemoteSource getVisitorRemote() {
        if(visitorRemote == null) {
            // Shares the context and logger with the VisitorRepository it is given.
            visitorRemote = new VisitorRemoteSource(context, getVisitorRepository(), getLogger());
        }
        return visitorRemote;
    }

    public final SchedulersProvider getSchedulers(){
        if (schedulers == null) {
            schedulers = new SchedulersProvider();
        }
        return schedulers;
    }

    public final AppVersion getAppVersion(){
        if (appVersion == null) {
            appVersion = new AppVersion();
        }
        return appVersion;
    }

    public final VisitorRepository getVisitorRepository() {
        if(visitorRepository == null) {
            // Needs only the context and logger, so it can be built before any other component.
            visitorRepository = new VisitorRepository(context, getLogger());
        }
        return visitorRepository;
    }
}
