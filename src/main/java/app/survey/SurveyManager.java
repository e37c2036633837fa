/*
 * Ties the survey state, the display controller and event listeners together. The constructor
 * hooks a SurveysUpdater onto the state's answers observable, handing it the sender and logger.
 * Other methods expose observables from the state and the view factory, record events through the
 * factory, and pass a survey to the controller.
 */
package app.survey;

import surveys.sdk.core.display.AnswerSender;
import app.survey.answers.SurveyListener;
import surveys.sdk.core.display.SurveyViewFactory;
import surveys.sdk.core.utils.ErrorLogger;
import surveys.sdk.core.utils.ObservableValue;
import survey.model.Survey;
import app.survey.traits.Extra;
import app.survey.ui.SurveyController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SurveyManager {
    public final ErrorLogger logger;
    public final SurveyState context;
    public final SurveyViewFactory storage;
    public final SurveyController view;

    public List<SurveyListener> listeners = new ArrayList<SurveyListener>();

    public SurveyManager(SurveyState context, SurveyController view,
                         ErrorLogger logger, AnswerSender answerSender,
                         SurveyViewFactory viewFactory) {
        this.context = context;
        this.view = view;
        this.logger = logger;
        this.storage = viewFactory;

        // The answer sender is not kept as a field; only this listener holds it.
        this.context.getAnswers().addListener(new SurveysUpdater(this, context, answerSender, logger));
    }

    /**
     * Listeners must not be added or removed from inside onEvent, because ArrayList's iterator
     * would then throw ConcurrentModificationException.
     */
    public void notifyListeners(String event) {
        for (SurveyListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public ObservableValue<Set<String>> getSeenIds() {
        return context.getTags();
    }

    public void recordEvent(String event) {
        storage.add(event);
    }

    public void showSurvey(Survey questions) {
        // A survey arriving while the controller already holds one is dropped without logging; the
        // earlier one stays shown.
        if (!view.hasSurvey()) {
            logger.log("Survey ready to show: " + questions);
            view.setSurvey(questions);
        }
    }

    public ObservableValue<Set<String>> getStoredIds() {
        return storage.getIds();
    }

    public ObservableValue<List<Extra>> getResults() {
        return context.getExtras();
    }

    public static List<SurveyListener> getListeners(SurveyManager manager) {
        return manager.listeners;
    }
}
