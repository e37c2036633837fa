/*
 * Contract between the batch details screen and its presenter: loading tab order settings for a
 * batch, answering feature and tab-state questions, turning selected days into timings and
 * starting the survey check.
 */
package app.batchdetails;

import android.content.Context;

import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface BatchDetailsPresenter<V extends BatchDetailsView> extends MvpPresenter<V> {
    // Methods the view calls on the presenter

    void loadBatchTabSettings(String batchId);

    boolean isResourcesFeatureEnabled();

    boolean isTabSelected(int pageCount);

    ArrayList<Timing> buildTimingsFromDays(ArrayList<Day> selectedDays);

    void checkSurveyMonkey(Context context);

}
