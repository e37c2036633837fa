/*
 * Keeps survey-related state in observable value stores backed by two persistent storages, a cache
 * and a backend. Construction first wipes both storages when the cached SDK version is not
 * current, then starts background loads for six of the stores. Each mutator writes to storage
 * first and publishes to the matching store second, so observers only see values already
 * persisted. Because a load fills a store only while it is still null, a value set before that
 * load finishes is kept and the loaded result is dropped.
 */
package app.survey;

import surveys.sdk.core.tasks.ResultCallback;
import surveys.sdk.core.tasks.TaskExecutor;
import surveys.sdk.core.utils.ObservableValue;
import surveys.sdk.core.utils.ValueStore;
import surveys.sdk.core.data.remote.AnswerPayload;
import app.survey.storage.AnswerStorage;
import app.survey.storage.SurveyStorage;
import app.survey.traits.Extra;
import survey.model.Survey;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class SurveyState {

    public final SurveyStorage cache;

    public final AnswerStorage backend;

    public final ValueStore<List<Survey>> answers = new ValueStore<>();

    public final ValueStore<List<Extra>> extras = new ValueStore<>();

    /**
     * No load is started for tags, so it stays null until addSeenSurveyId publishes.
     */
    public final ObservableValue<Set<String>> tags = new ValueStore<>();

    public final ValueStore<Set<String>> keys = new ValueStore<>();

    public final ValueStore<Set<AnswerPayload>> seenSurveys = new ValueStore<>();

    public final ValueStore<Set<AnswerPayload>> dismissedSurveys = new ValueStore<>();

    public final ValueStore<Long> timestamp = new ValueStore<>();

    public SurveyState(SurveyStorage cache, AnswerStorage backend,
                AppVersion appVersion) {
        this.cache = cache;
        this.backend = backend;
        // The check and wipe must run before any load starts, so the loads read the cleared
        // storages instead of data saved under another SDK version.
        boolean isCurrentVer = appVersion.isCurrentVersion(cache.getSdkVersion());
        if (!isCurrentVer) {
            cache.clear();
            backend.clear();
            cache.saveSdkVersion(appVersion.getVersion());
        }
        // Loads run asynchronously, so any of these stores may still be null right after the
        // constructor returns.
        load(answers, new LoadStoredSurveysTask(this, cache));
        load(extras, new LoadPendingResponsesTask(this, cache));
        load(keys, new LoadStringSetTask(this, backend));
        load(seenSurveys, new LoadCompletedPointsTask(this, backend));
        load(dismissedSurveys, new LoadPendingPointsTask(this, backend));
        load(timestamp, new LoadTimestampTask(this, cache));
    }

    /**
     * Runs the task in the background and puts its result into the store
     * unless the store already holds a value by then.
     */
    @SuppressWarnings("unchecked")
    public final <T> void load(ValueStore<T> store, Callable<T> task) {
        // The setter tests the store for null when the result arrives, not when the load starts,
        // so a value set in between is kept.
        Callable callable = new ScopedCallable(this, task);
        ResultCallback setter = new NullSafeSetter(this, store);
        TaskExecutor.execute(callable).subscribe(setter, null);
    }

    public void addSeenSurveyId(String surveyId) {
        cache.addSeenSurveyId(surveyId);
        /*
         * Publishes the stored ids.
         */
        tags.set(cache.getSeenSurveyIds());
    }

    /**
     * Requires keys to have loaded: copying a null set with the HashSet constructor throws
     * NullPointerException. The published value is read back from the backend rather than taken
     * from the local copy.
     */
    public void addKey(String key) {
        /*
         * Adds the new key to set of already known keys.
         */
        Set<String> newKeys = new HashSet<>(keys.get());
        newKeys.add(key);
        /*
         * Persists the updated keys.
         */
        backend.saveSeenSurveyIds(newKeys);
        /*
         * Publishes the stored keys.
         */
        keys.set(backend.getSeenSurveyIds());
    }

    /**
     * Like addKey, this needs the store loaded first. It edits a copy, so the set already held by
     * the store is never mutated, and it publishes that copy directly.
     */
    public void addDismissedSurvey(AnswerPayload survey) {
        /*
         * Adds survey to the set of already dismissed surveys.
         */
        Set<AnswerPayload> dismissed = new HashSet<>(dismissedSurveys.get());
        dismissed.add(survey);
        /*
         * Persists the updated set.
         */
        backend.saveClosedSurveysToSend(dismissed);
        /*
         * Publishes the updated set.
         */
        dismissedSurveys.set(dismissed);
    }

    public void addSeenSurvey(AnswerPayload point) {
        /*
         * Adds point to the set of already seen surveys.
         */
        Set<AnswerPayload> completed = new HashSet<>(seenSurveys.get());
        completed.add(point);
        /*
         * Persists the updated set.
         */
        backend.saveAnswersToSend(completed);
        /*
         * Publishes the updated set.
         */
        seenSurveys.set(completed);
    }

    public ObservableValue<Set<AnswerPayload>> getSeenSurveys() {
        return seenSurveys;
    }

    public ObservableValue<Set<AnswerPayload>> getDismissedSurveys() {
        return dismissedSurveys;
    }

    public ObservableValue<Set<String>> getTags() {
        return tags;
    }

    public ObservableValue<Set<String>> getKeys() {
        return keys;
    }

    public ObservableValue<List<Survey>> getAnswers() {
        return answers;
    }

    public ObservableValue<List<Extra>> getExtras() {
        return extras;
    }

    public ObservableValue<Long> getTimestamp() {
        return this.timestamp;
    }

    /**
     * Setting the store here also means a still-running answers load will not replace this list.
     */
    public void setAnswers(List<Survey> answers) {
        cache.saveSurveys(answers);
        this.answers.set(answers);
    }

    /**
     * Removing a survey that is not present still rewrites storage and publishes an equal set.
     */
    public void removeDismissedSurvey(AnswerPayload survey) {
        Set<AnswerPayload> dismissed = new HashSet<>(dismissedSurveys.get());
        dismissed.remove(survey);
        backend.saveClosedSurveysToSend(dismissed);
        dismissedSurveys.set(dismissed);
    }

    public void removeKey(String key) {
        Set<String> newKeys = new HashSet<>(keys.get());
        newKeys.remove(key);
        backend.saveSeenSurveyIds(newKeys);
        keys.set(backend.getSeenSurveyIds());
    }

    /**
     * Reads the value that setTimestamp saves through saveVisitorId straight from the cache,
     * bypassing the timestamp store.
     */
    public Long getPersistedTimestamp() {
        return cache.getVisitorId();
    }

    public void setExtras(List<Extra> extras) {
        cache.saveUserTraits(extras);
        this.extras.set(extras);
    }

    public void removeSeenSurvey(AnswerPayload point) {
        Set<AnswerPayload> pendingSurveys = new HashSet<>(this.seenSurveys.get());
        pendingSurveys.remove(point);
        this.backend.saveAnswersToSend(pendingSurveys);
        this.seenSurveys.set(pendingSurveys);
    }

    /**
     * Reads the cache on each call, so unlike the tags store it returns ids saved before any
     * addSeenSurveyId call in this session.
     */
    public Set<String> getStoredTags() {
        return cache.getSeenSurveyIds();
    }

    public List<Extra> getStoredExtras() {
        return cache.getUserTraits();
    }

    /**
     * The caller's map is changed in place and must be mutable; for example {a=1, b=null} becomes
     * {a=1} both for the caller and in storage.
     */
    public void setCustomData(Map<String, String> data) {
        // Entries with null values are dropped before saving.
        Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> ent = iterator.next();
            if (ent.getValue() == null) {
                iterator.remove();
            }
        }
        cache.saveAlreadySentAttributes(data);
    }

    /**
     * The cache is written before the store is published, as in the other setters.
     */
    public void setTimestamp(long timestamp) {
        cache.saveVisitorId(timestamp);
        this.timestamp.set(timestamp);
    }

    public Map<String, String> getCustomData() {
        return cache.getAlreadySentAttributes();
    }
}
