/*
 * Receives event names as strings through onEvent; unbind lets the caller stop a pending show.
 */
package app.survey.answers;

/**
 * A survey waiting for the events that show it.
 */
public interface SurveyListener {

    void onEvent(String event);

    /**
     * Cancels a show that is still pending.
     */
    void unbind();
}
