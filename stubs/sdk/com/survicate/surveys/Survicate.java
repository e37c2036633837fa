package com.survicate.surveys;

import android.content.Context;
import android.util.Log;

import app.survey.SurveyComponents;

/**
 * Stand-in for the entry point of the Survicate survey SDK, which no registry serves. It hands the
 * app's events to the survey module copied into the app (app/survey), which it builds on first
 * use: the module loads the surveys from its service, shows those that an event calls for, and
 * sends the answers.
 */
public final class Survicate {

    private static Context context;
    private static SurveyComponents components;

    private Survicate() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        components = null;
    }

    static synchronized SurveyComponents components() {
        if (components == null) {
            components = new SurveyComponents(context, false);
            components.getSurveyManager();
            components.getSurveySynchronizer().start();
            components.getSurveyLoader().sendEvents();
        }
        return components;
    }

    public static void invokeEvent(String eventName) {
        Log.d("Survicate", "event " + eventName);
        components().getSurveyManager().notifyListeners(eventName);
    }
}
