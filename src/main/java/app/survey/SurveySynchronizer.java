/*
 * Uploads locally recorded seen keys, answers and closed statuses to the remote source. Once
 * started, listeners on local state copy each changed collection into this object and trigger a
 * sync when online, and a connectivity receiver triggers all three syncs. Each sync method
 * snapshots its pending set and runs a task; an AtomicBoolean for each kind makes a new run return
 * early while one is in progress. A saved answer returns a visitor id that is written back to
 * local state, and its listener updates visitorId for the next payloads.
 */
package app.survey;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import surveys.sdk.core.data.remote.AnswerPayload;
import surveys.sdk.core.data.remote.SurveyRemoteSource;
import surveys.sdk.core.tasks.TaskExecutor;
import surveys.sdk.core.utils.ErrorLogger;

public class SurveySynchronizer {

    public final SurveyRemoteSource remoteSurveySource;
    public final Context context;
    public final SurveyState localRepository;
    /**
     * Matches the connectivity broadcast that ConnectivityReceiver handles once start registers
     * it.
     */
    public final IntentFilter connectivityFilter =
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * The pending collections are null until their listener first fires, and each sync method
     * treats null as empty.
     */
    public Set<String> seenSurveyIds;
    public Set<AnswerPayload> answersToSync;
    public Set<AnswerPayload> closedAnswersToSync;
    /**
     * Copied from local state by VisitorIdListener and stamped on each payload before sending; it
     * stays null until a value arrives.
     */
    public Long visitorId;
    /**
     * Set to true by the running sync task and back to false when it ends or by its error handler;
     * while it is true, the matching sync method returns at once.
     */
    public AtomicBoolean seenSyncing = new AtomicBoolean(false);
    public AtomicBoolean answersSyncing = new AtomicBoolean(false);
    public AtomicBoolean closedSyncing = new AtomicBoolean(false);
    public final ErrorLogger logger;

    public SurveySynchronizer(Context context, SurveyState localRepository,
                       SurveyRemoteSource remoteSurveySource, ErrorLogger logger) {
        this.context = context;
        this.localRepository = localRepository;
        this.remoteSurveySource = remoteSurveySource;
        this.logger = logger;
    }

    /**
     * Nothing syncs until this runs: it registers the connectivity receiver and the four state
     * listeners that fill the pending sets and visitorId.
     */
    public void start() {
        context.registerReceiver(new ConnectivityReceiver(this),
                connectivityFilter);
        localRepository.getKeys().addListener(new SeenIdsListener(this));
        localRepository.getSeenSurveys().addListener(new AnswersListener(this));
        localRepository.getDismissedSurveys().addListener(new ClosedAnswersListener(this));
        localRepository.getTimestamp().addListener(new VisitorIdListener(this));
    }

    public void triggerSeenSync() {
        syncSeenSurveys();
    }

    public void triggerAnswersSync() {
        syncAnswers();
    }

    public void triggerClosedSync() {
        syncClosedSurveys();
    }

    public void saveVisitorIdFor(long visitorId) {
        saveVisitorId(visitorId);
    }

    public final void syncClosedSurveys() {
        // Returns when there is nothing to send or a closed sync is already running.
        if (closedAnswersToSync == null || closedAnswersToSync.isEmpty() || closedSyncing.get()) {
            return;
        }
        // The task iterates this copy, so a listener replacing the field mid-run leaves it
        // unaffected; new entries are sent when the task re-triggers at its end.
        final Set<AnswerPayload> results = new HashSet<>(closedAnswersToSync);
        TaskExecutor.execute(new SyncClosedTask(this, results)).subscribe(
                new SyncClosedSuccessHandler(this),
                new SyncClosedErrorHandler(this));
    }

    public final void syncSeenSurveys() {
        if (seenSurveyIds == null || seenSurveyIds.isEmpty()
                || seenSyncing.get()) {
            return;
        }
        final Set<String> results = new HashSet<>(seenSurveyIds);
        TaskExecutor.execute(new SyncSeenTask(this, results)).subscribe(
                new SyncSeenSuccessHandler(this),
                new SyncSeenErrorHandler(this));
    }

    /**
     * Called by the sync tasks with the visitor id from each saved reply; the task writes it only
     * when it differs from visitorId.
     */
    public final void saveVisitorId(long visitorId) {
        TaskExecutor.execute(new SaveVisitorIdTask(this, visitorId)).subscribe(
                new SaveVisitorIdSuccessHandler(this),
                new SaveVisitorIdErrorHandler(this));
    }

    public final boolean checkConnectivity() {
        // getSystemService may return null, and the device then counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context.
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null
                : cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public final void syncAnswers() {
        if (answersToSync == null || answersToSync.isEmpty() || answersSyncing.get()) {
            return;
        }

        // Same snapshot approach as the closed sync, so AnswersListener can replace answersToSync
        // while the task runs.
        final Set<AnswerPayload> answers = new HashSet<>(answersToSync);

        TaskExecutor.execute(new SyncAnswersTask(this, answers)).subscribe(
                new SyncAnswersSuccessHandler(this),
                new SyncAnswersErrorHandler(this));
    }

    public SurveyRemoteSource getRemoteSurveySource() {
        return remoteSurveySource;
    }

    public ErrorLogger getLogger() {
        return logger;
    }

    /**
     * Checked on every call rather than cached, so it reflects the current network.
     */
    public boolean isOnline() {
        return checkConnectivity();
    }

    public SurveyState getLocalRepository() {
        return localRepository;
    }

    public AtomicBoolean getAnswersSyncing() {
        return answersSyncing;
    }

    public Long getVisitorId() {
        return visitorId;
    }

    public AtomicBoolean getSeenSyncing() {
        return seenSyncing;
    }

    public AtomicBoolean getClosedSyncing() {
        return closedSyncing;
    }

    public Set<AnswerPayload> setAnswersToSync(Set<AnswerPayload> answersToSync) {
        this.answersToSync = answersToSync;
        return answersToSync;
    }

    public Set<String> setSeenSurveyIds(Set<String> seenSurveyIds) {
        this.seenSurveyIds = seenSurveyIds;
        return seenSurveyIds;
    }

    public Set<AnswerPayload> setClosedAnswersToSync(Set<AnswerPayload> closedAnswersToSync) {
        this.closedAnswersToSync = closedAnswersToSync;
        return closedAnswersToSync;
    }

    public Long setVisitorId(Long visitorId) {
        this.visitorId = visitorId;
        return visitorId;
    }
}
